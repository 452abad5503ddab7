/*
 * Shows a news item as a title over one large image: bindView inflates news_large_img_layout and
 * finds both views, and setData loads the first image URL through the adapter's setImage and sets
 * the title.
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

class BaseNewsAdapter$LargeImageHolder implements BaseNewsAdapter$Holder {

    TextView title;
    ImageView img;
    final BaseNewsAdapter adapter;

    BaseNewsAdapter$LargeImageHolder(BaseNewsAdapter adapter) {
        this.adapter = adapter;
    }

    public View bindView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_large_img_layout, viewGroup, false);
        title = (TextView) view.findViewById(R.id.title);
        img = (ImageView) view.findViewById(R.id.large_img);
        return view;
    }

    public void setData(Object data) {
        NewsItem$Items items = (NewsItem$Items) data;
        // The item needs at least one image; get(0) throws IndexOutOfBoundsException on an empty
        // list.
        adapter.setImage(img, items.getImages().get(0).getUrl());
        title.setText(items.getTitle());
    }

}
