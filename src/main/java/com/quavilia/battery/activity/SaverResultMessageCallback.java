/*
 * Handles feed pages posted to SaverResultActivity. Message 1 carries a list of contents in obj.
 * The first page creates and binds the news adapter, and later pages go to loadData on the same
 * adapter.
 */
package com.quavilia.battery.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quavilia.battery.adapter.news.BaseNewsAdapter;

import java.util.List;

class SaverResultMessageCallback implements Handler.Callback {
  final  SaverResultActivity activity;

  SaverResultMessageCallback(SaverResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        List contents = (List) msg.obj;
        // The adapter is created only once, so a second message 1 appends through loadData instead
        // of replacing the list.
        if (activity.newsAdapter == null) {
          activity.newsAdapter = new BaseNewsAdapter(contents, activity, 1);
          activity.newsListView.setAdapter(activity.newsAdapter);
        } else {
          activity.newsAdapter.loadData(contents);
        }
        // The page has arrived, so the load-more footer goes until the next request.
        activity.loadMoreView.setVisibility(View.GONE);
        break;
    }
    // Returns true for every message, including ones it ignores, so the Handler's own
    // handleMessage is never called.
    return true;
  }
}
