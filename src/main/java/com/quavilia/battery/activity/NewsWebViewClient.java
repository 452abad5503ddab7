/*
 * Keeps navigation inside NewsActivity's WebView and replaces the page with the error text when a
 * load fails.
 */
package com.quavilia.battery.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {
  final NewsActivity newsActivity;

  NewsWebViewClient(NewsActivity newsActivity) {
    this.newsActivity = newsActivity;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // The whole WebView is hidden on any reported error, and NewsRetryClickListener restores it.
    this.newsActivity.webView.setVisibility(View.GONE);
    this.newsActivity.errorView.setVisibility(View.VISIBLE);
    this.newsActivity.errorView.setText("Load failed,click to reload");
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Loading the URL here and returning true keeps clicked links in this WebView instead of
    // handing them to another app.
    view.loadUrl(url);
    return true;
  }
}
