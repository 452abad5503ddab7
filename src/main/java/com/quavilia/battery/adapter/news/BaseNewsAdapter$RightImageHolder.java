/*
 * Shows a news item with title, thumbnail, source and a date line: bindView inflates
 * news_right_img_layout and finds the four views, and setData fills them, loading the thumbnail
 * through the adapter's setImage.
 */
package com.quavilia.battery.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.gson.NewsItem$Items;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class BaseNewsAdapter$RightImageHolder implements BaseNewsAdapter$Holder {

    TextView time;
    TextView source;
    ImageView img;
    TextView title;
    final BaseNewsAdapter adapter;

    BaseNewsAdapter$RightImageHolder(BaseNewsAdapter adapter) {
        this.adapter = adapter;
    }

    public View bindView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_right_img_layout, viewGroup, false);
        title = (TextView) view.findViewById(R.id.title);
        time = (TextView) view.findViewById(R.id.time);
        img = (ImageView) view.findViewById(R.id.thumb);
        source = (TextView) view.findViewById(R.id.source);
        return view;
    }

    public void setData(Object data) {
        NewsItem$Items items = (NewsItem$Items) data;
        // The item needs at least one image; get(0) throws IndexOutOfBoundsException on an empty
        // list.
        adapter.setImage(img, items.getImages().get(0).getUrl());
        title.setText(items.getTitle());
        // The time text is built from new Date(), the current moment at binding, formatted as
        // yyyy-MM-dd with the default locale.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        time.setText(date);
        source.setText(items.getSource());
    }

}
