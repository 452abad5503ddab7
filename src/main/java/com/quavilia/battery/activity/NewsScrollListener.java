package com.quavilia.battery.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * Acts only when scrolling stops with the last row visible: asks the activity's NewsLoader for the
 * next feed page and shows the load-more footer while it loads.
 */
class NewsScrollListener implements AbsListView.OnScrollListener {
    final CoolingResultActivity activity;

    NewsScrollListener(CoolingResultActivity coolingResultActivity) {
        this.activity = coolingResultActivity;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE: {
                // At idle, the last visible position equals count - 1 only when the final row is
                // on screen.
                if(view.getLastVisiblePosition() == view.getCount() - 1
                        && activity.newsHelper.loadNextPage()) {
                    activity.loadingBar.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
