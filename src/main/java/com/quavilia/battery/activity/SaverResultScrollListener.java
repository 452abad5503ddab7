package com.quavilia.battery.activity;

import android.view.View;
import android.widget.AbsListView;

class SaverResultScrollListener implements AbsListView.OnScrollListener {
  final SaverResultActivity activity;

  SaverResultScrollListener(SaverResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    switch (scrollState) {
      // This branch runs when the list rests on its last item, and asks for the next feed page
      // with the load-more footer shown.
      case SCROLL_STATE_IDLE:
        if (view.getLastVisiblePosition() == view.getCount() - 1
            && activity.newsLoader.loadNextPage()) {
          activity.loadMoreView.setVisibility(View.VISIBLE);
        }
        break;
    }
  }
}
