package com.quavilia.battery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.adapter.news.BaseNewsAdapter;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.NewsLoader;

/**
 * Result of a battery-saver run: the battery time saved ("save_time", ms; 0 from the shortcut)
 * above the news and ad feed. NewsLoader pages arrive through SaverResultMessageCallback, and
 * SaverResultScrollListener asks for the next page at the end of the list. Back returns to
 * MainActivity when the saver was opened from the notification ("from" toolbar) or the floating
 * window (desktop).
 */
public class SaverResultActivity extends Activity implements View.OnClickListener {

	private static final String tag = SaverResultActivity.class.getSimpleName();

	private String source;

	private Handler handler = new Handler(new SaverResultMessageCallback(this));

	NewsLoader newsLoader;

	ListView newsListView;

	View loadMoreView;

	BaseNewsAdapter newsAdapter;

	/**
	 * "h min" from one hour up, else "min s"; 90,000 ms gives "1 min 30 s".
	 */
	final String formatSavedTime(long millis) {
		long seconds = millis / 1000;
		if (seconds >= 3600) {
			return getString(R.string.saver_time_hours, (int) (seconds / 3600), (int) (seconds % 3600 / 60));
		}
		return getString(R.string.saver_time_minutes, (int) (seconds / 60), (int) (seconds % 60));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saver_result);
		source = getIntent().getStringExtra("from");
		long saveTime = getIntent().getLongExtra("save_time", 0);

		findViewById(R.id.header_back_layout).setOnClickListener(this);
		newsListView = (ListView) findViewById(R.id.news_list);
		View headerView = LayoutInflater.from(this).inflate(R.layout.saver_result_header, null);
		loadMoreView = LayoutInflater.from(this).inflate(R.layout.saver_result_loadmore, null);
		TextView savedText = (TextView) headerView.findViewById(R.id.saved_time_text);
		savedText.setText(saveTime > 0
				? getString(R.string.saver_result_saved, formatSavedTime(saveTime))
				: getString(R.string.saver_result_optimized));
		newsListView.addHeaderView(headerView, null, false);
		newsListView.addFooterView(loadMoreView, null, false);
		// The list shows its header until the first feed page brings the adapter.
		newsListView.setAdapter(null);
		newsListView.setOnScrollListener(new SaverResultScrollListener(this));

		newsLoader = new NewsLoader();
		if (AppUtils.isNetworkAvailable(this)) {
			newsLoader.load(this, handler);
		} else {
			loadMoreView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.header_back_layout) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		if ("toolbar".equals(source) || "desktop".equals(source)) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd(tag);
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart(tag);
		Analytics.onResume(this);
		Tracker tracker = SupperBatteryApplication.instance.getTracker();
		tracker.setScreenName(tag);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
