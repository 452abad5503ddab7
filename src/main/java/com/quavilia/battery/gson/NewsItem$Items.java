package com.quavilia.battery.gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of the news feed, as the feed's JSON names it: list_style ("text", "right_picture",
 * "three_picture" or "large_picture"), title, source, web_url and images, a list of {url}.
 * Missing values read as "" and an empty image list.
 */
public class NewsItem$Items {

    private String list_style;
    private String title;
    private String source;
    private String web_url;
    private List<Image> images;

    /**
     * One picture of an item.
     */
    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Reads an item from one element of the feed's items array.
     */
    public static NewsItem$Items fromJson(JSONObject json) {
        NewsItem$Items item = new NewsItem$Items();
        item.list_style = json.optString("list_style");
        item.title = json.optString("title");
        item.source = json.optString("source");
        item.web_url = json.optString("web_url");
        item.images = new ArrayList<Image>();
        JSONArray array = json.optJSONArray("images");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject element = array.optJSONObject(i);
            if (element != null) {
                Image image = new Image();
                image.url = element.optString("url");
                item.images.add(image);
            }
        }
        return item;
    }

    public String getList_style() {
        return list_style;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getWeb_url() {
        return web_url;
    }

    public List<Image> getImages() {
        return images;
    }
}
