package com.quavilia.battery.activity;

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
      // 0 is SCROLL_STATE_IDLE; this branch runs when the list rests on its last item.
      case 0:
        if (view.getLastVisiblePosition() == view.getCount() - 1) {
          activity.loadMoreView.getVisibility();
        }
        break;
    }
  }
}
