/*
 * Shows a news item with title, source, a date line and three images side by side: bindView
 * inflates news_three_img_layout and finds the six views, and setData loads the first three image
 * URLs through the adapter's setImage and sets the texts.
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

class BaseNewsAdapter$ThreeImageHolder implements BaseNewsAdapter$Holder {

    TextView title;
    TextView time;
    TextView source;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    final BaseNewsAdapter adapter;

    BaseNewsAdapter$ThreeImageHolder(BaseNewsAdapter adapter) {
        this.adapter = adapter;
    }

    public View bindView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_three_img_layout, viewGroup, false);
        title = (TextView) view.findViewById(R.id.title);
        time = (TextView) view.findViewById(R.id.time);
        img1 = (ImageView) view.findViewById(R.id.one_img);
        img2 = (ImageView) view.findViewById(R.id.two_img);
        img3 = (ImageView) view.findViewById(R.id.three_img);
        source = (TextView) view.findViewById(R.id.source);
        return view;
    }

    public void setData(Object data) {
        NewsItem$Items items = (NewsItem$Items) data;
        // The item needs at least three images; get(1) or get(2) throws IndexOutOfBoundsException
        // when the list is shorter.
        adapter.setImage(img1, items.getImages().get(0).getUrl());
        adapter.setImage(img2, items.getImages().get(1).getUrl());
        adapter.setImage(img3, items.getImages().get(2).getUrl());
        title.setText(items.getTitle());
        // The time text is built from new Date(), the current moment at binding, formatted as
        // yyyy-MM-dd with the default locale.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        time.setText(date);
        source.setText(items.getSource());
    }

}
