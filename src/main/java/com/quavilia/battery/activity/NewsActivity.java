/*
 * Shows, in a WebView, the page whose URL comes from the launching intent's "url" extra. A
 * progress bar and an error text are driven by helper classes. NewsWebChromeClient moves the
 * progress bar. NewsWebViewClient swaps the WebView for the error text when a load fails, and
 * NewsRetryClickListener reloads the page and swaps them back. A tap on the outer layout closes
 * the screen. Entry, pause and resume are reported to analytics.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;

import java.util.HashMap;

public class NewsActivity extends Activity {

	/**
	 * These three views are package-private so the listener and client classes can change them
	 * directly.
	 */
	WebView webView;
	ProgressBar progressBar;
	TextView errorView;
	private CountryConfig locationHelper;
	private static final String screenName=NewsActivity.class.getSimpleName();
	private RelativeLayout container;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsactivity_layout);

		// The country from this helper tags the entry event below.
		locationHelper = new CountryConfig(
				NewsActivity.this);

		HashMap<String, String> data = new HashMap<String, String>();
		data.put("country",locationHelper.getCountryOrDefault());
		Analytics
				.onEvent(NewsActivity.this, "entry_news_activity_count", data);

        this.container = (RelativeLayout) findViewById(R.id.layout_news);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		webView = (WebView) findViewById(R.id.webview);
		errorView = (TextView) findViewById(R.id.errorView);
		// JavaScript and zoom are on, while local file access is off.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setAllowFileAccess(false);
		webView.setWebViewClient(new NewsWebViewClient(this));
		webView.setWebChromeClient(new NewsWebChromeClient(this));
		// If the "url" extra is missing, getStringExtra returns null and that null is passed to
		// loadUrl.
		webView.loadUrl(getIntent().getStringExtra("url"));
        this.container.setOnClickListener(new NewsCloseClickListener(this));
		errorView.setOnClickListener(new NewsRetryClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd(screenName);
		Analytics.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart(screenName);
		Analytics.onResume(this);
		// Get tracker.
		Tracker t = SupperBatteryApplication.instance.getTracker();

		// Set screen name.
		t.setScreenName(screenName);

		// Send a screen view.
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

}
