/*
 * Shows a text-only news row: bindView inflates news_text_layout and finds the title, content,
 * time and source views, and setData fills them from a NewsItem$Items without loading any image.
 */
package com.quavilia.battery.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.gson.NewsItem$Items;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class BaseNewsAdapter$TextNewsHolder implements BaseNewsAdapter$Holder {

    TextView time;
    TextView source;
    TextView title;
    TextView subtitle;
    final BaseNewsAdapter adapter;

    BaseNewsAdapter$TextNewsHolder(BaseNewsAdapter adapter) {
        this.adapter = adapter;
    }

    public View bindView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_text_layout, viewGroup, false);
        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.content);
        time = (TextView) view.findViewById(R.id.time);
        source = (TextView) view.findViewById(R.id.source);
        return view;
    }

    public void setData(Object data) {
        NewsItem$Items items = (NewsItem$Items) data;
        title.setText(items.getTitle());
        title.setText(items.getTitle());
        subtitle.setText(items.getTitle());
        // The time text is built from new Date(), the current moment at binding, formatted as
        // yyyy-MM-dd with the default locale.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        time.setText(date);
        source.setText(items.getSource());
    }

}
