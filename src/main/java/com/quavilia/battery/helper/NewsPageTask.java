package com.quavilia.battery.helper;

import com.quavilia.battery.gson.NewsItem$Items;
import com.quavilia.battery.net.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one feed page on a worker thread and posts its items to the loader's handler (message 1,
 * only when the page has items).
 */
class NewsPageTask implements Runnable {
    private final NewsLoader loader;
    private final int page;

    NewsPageTask(NewsLoader loader, int page) {
        this.loader = loader;
        this.page = page;
    }

    @Override
    public void run() {
        if (AppUtils.timelineUrl == null) {
            AppUtils.buildTimelineUrl(loader.context);
        }
        String text = new HttpRequest(loader.context, AppUtils.timelineUrl + page, null).getText();
        List<Object> items = new ArrayList<Object>();
        boolean more;
        try {
            JSONObject json = new JSONObject(text);
            JSONArray array = json.getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                items.add(NewsItem$Items.fromJson(array.getJSONObject(i)));
            }
            more = json.optBoolean("has_more", true) && !items.isEmpty();
        } catch (Exception e) {
            // No answer (text is null) or not a feed page.
            loader.pageFailed();
            return;
        }
        loader.pageLoaded(page, more);
        if (!items.isEmpty()) {
            loader.handler.obtainMessage(NewsLoader.MSG_NEWS_PAGE, items).sendToTarget();
        }
    }
}
