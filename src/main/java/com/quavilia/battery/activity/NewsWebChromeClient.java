/*
 * Mirrors WebView loading progress, from 0 to 100, onto NewsActivity's progress bar. The bar is
 * hidden only when progress is exactly 100 and shown for any other value, so a new load makes it
 * reappear.
 */
package com.quavilia.battery.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsWebChromeClient extends WebChromeClient {
  final NewsActivity newsActivity;

  NewsWebChromeClient(NewsActivity newsActivity) {
    this.newsActivity = newsActivity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    newsActivity.progressBar.setProgress(newProgress);
    if (newProgress == 100) {
      newsActivity.progressBar.setVisibility(View.GONE);
    } else {
      newsActivity.progressBar.setVisibility(View.VISIBLE);
    }
  }
}
