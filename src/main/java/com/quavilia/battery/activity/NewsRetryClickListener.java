/*
 * Tap handler for the error text that reloads the WebView, shows it again and hides the error,
 * undoing what NewsWebViewClient does on a failed load.
 */
package com.quavilia.battery.activity;

import android.view.View;

class NewsRetryClickListener implements View.OnClickListener {

  final NewsActivity newsActivity;

  NewsRetryClickListener(NewsActivity newsActivity) {
    this.newsActivity = newsActivity;
  }

  @Override
  public void onClick(View v) {
    this.newsActivity.webView.reload();
    this.newsActivity.webView.setVisibility(View.VISIBLE);
    this.newsActivity.errorView.setVisibility(View.GONE);
  }
}
