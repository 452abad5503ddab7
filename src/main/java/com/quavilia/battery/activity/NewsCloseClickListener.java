/*
 * Closes NewsActivity when the view it is attached to, the outer news layout, is clicked.
 */
package com.quavilia.battery.activity;

import android.view.View;

class NewsCloseClickListener implements View.OnClickListener {

  final NewsActivity newsActivity;

  NewsCloseClickListener(NewsActivity newsActivity) {
    this.newsActivity = newsActivity;
  }

  @Override
  public void onClick(View view) {
    this.newsActivity.finish();
  }

}
