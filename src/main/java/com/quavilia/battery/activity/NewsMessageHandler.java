/*
 * Receives news feed pages for the cooling result screen through a Handler callback. Only what
 * 0x01 is acted on, with msg.obj taken as a raw List. Every message returns true, so the Handler's
 * own handleMessage never runs.
 */
package com.quavilia.battery.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quavilia.battery.adapter.news.BaseNewsAdapter;

import java.util.List;

class NewsMessageHandler implements Handler.Callback {

    final CoolingResultActivity activity;

    NewsMessageHandler(CoolingResultActivity coolingResultActivity) {
        this.activity = coolingResultActivity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0x01: {
                List newsList = (List) msg.obj;

                // A null adapter marks the first page: it is created and attached only once, and
                // every later page goes to loadData.
                if(activity.newsAdapter == null) {
                    activity.newsAdapter = new BaseNewsAdapter(newsList, activity, 2);
                    activity.newsList.setAdapter(activity.newsAdapter);
                } else {
                    activity.newsAdapter.loadData(newsList);
                }
                // The page has arrived, so the load-more footer goes until the next request.
                activity.loadingBar.setVisibility(View.GONE);
                break;
            }
        }
        return true;
    }
}
