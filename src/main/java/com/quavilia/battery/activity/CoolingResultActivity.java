package com.quavilia.battery.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.adapter.news.BaseNewsAdapter;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.NewsLoader;
import com.quavilia.battery.view.CoolingView;
import com.quavilia.battery.view.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class CoolingResultActivity extends Activity implements
		Animator.AnimatorListener, View.OnClickListener, ResultListener {

	private static final String tag = CoolingResultActivity.class
			.getSimpleName();

	private TextView tempText;

	private TextView hintText;
	
	private View backButton;

	private ObjectAnimator fadeAnimator = null;

	private View contentView = null;

	private float startAlpha = 0;

	private CoolingView coolingView = null;

	private String source = "";

	private Handler handler = new Handler(new NewsMessageHandler(this));

	NewsLoader newsHelper;

	private LinearLayout emptyLayout;

	private View footerView;
	
	private View headerView;

	ProgressBar loadingBar;

	ListView newsList;

	BaseNewsAdapter newsAdapter;

	private List<Object> newsItems = new ArrayList<Object>();

	final void startExitAnimation() {
		final int oriTop = contentView.getTop();

		final int oriBottom = contentView.getBottom();

		ValueAnimator anim = ValueAnimator.ofInt(new int[] { 0,
				(oriTop - oriBottom) });

		anim.setDuration(500);

		anim.addListener(new CoolingResultAnimListener(this, this));

		anim.start();
	}

	final void startEnterAnimation() {

		final int end = 45;

		ValueAnimator anim = ValueAnimator.ofInt(new int[] { 0, end });

		anim.setDuration(500);

		anim.setInterpolator(new LinearInterpolator());

		anim.addUpdateListener(new CoolingResultUpdateListener(this, this));

		anim.addListener(new CoolingResultAnimChain(this, this));

		anim.start();

	}

	private String getTemperatureText() {
		
		String result = null;
		
		final long curTime = System.currentTimeMillis();
		
		long record = (Long) AppUtils.getPreferenceValue(
				this, "config",
				"scan_phone_time", Long.class, 0);
		
		if (record == 0) {
			
			AppUtils.putPreferenceValue(this,
					"config",
					"scan_phone_time", curTime);
			
			
		} else {

			// Scanned again within five minutes.
			if ((curTime - record) < 300000L) {
				return getString(R.string.cooling_recently_cooled_text);
			}
			AppUtils.putPreferenceValue(this,
					"config",
					"scan_phone_time", curTime);
		}
		
		try {
			
			// The last digit of the current time gives the displayed drop.
			String tempStr = String.valueOf(curTime);
			
			int pos = tempStr.length() - 1;

			char last = pos >= 0 ? tempStr.charAt(pos) : '\u0004';

			int temp = Integer.valueOf(String.valueOf(last));

			temp = temp > 9 || temp < 1 ? 4 : temp;

			
			result = getString(R.string.cooling_prepared_cooling_text) + " 0."
					+ temp+"\u00b0C";
			
			
		} catch (Exception e) {
			result = getString(R.string.cooling_prepared_cooling_text) + " 0."
					+ 4+"\u00b0C";
			
		}

		return result;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		finish();
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		new Handler().postDelayed(new CoolingResultTask(this), 200);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	/**
	 * Notifies the start of the original animation.
	 */
	@Override
	public void onAnimationStart(Animator animation) {
		newsList = (ListView) findViewById(R.id.news_list);

		footerView = LayoutInflater.from(this).inflate(
				R.layout.activity_cooling_result_loadmore_view, null);
		
		headerView = LayoutInflater.from(this).inflate(
				R.layout.activity_cooling_result_header, null);

		newsList.addFooterView(footerView);
		
		newsList.addHeaderView(headerView);

		if (newsAdapter == null) {
			newsAdapter = new BaseNewsAdapter(newsItems, this, 2);
		}

		newsList.setAdapter(newsAdapter);

		loadingBar = (ProgressBar) footerView
				.findViewById(R.id.load_more_progressbar);

		emptyLayout = (LinearLayout) this.findViewById(R.id.emptyLayout);
		
		
		if (AppUtils.isNetworkAvailable(this)) {

			newsList.setVisibility(View.VISIBLE);

			emptyLayout.setVisibility(View.GONE);

			newsHelper = new NewsLoader();

			newsHelper.load(this, handler);

			getIntent().getStringExtra("newsData");

			tempText = (TextView) headerView
					.findViewById(R.id.temperature_text);
			
			hintText = (TextView) headerView
					.findViewById(R.id.hint_text);
			
			tempText.setText(getTemperatureText());
		} else {
			newsList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			
			tempText = (TextView) findViewById(R.id.temp_text);
			
			hintText = (TextView) findViewById(R.id.hint_text);
			
			tempText.setText(getTemperatureText());
			
			Log.i("news",getTemperatureText());
			
			hintText.setVisibility(View.VISIBLE);
		}

		newsList.setOnScrollListener(new NewsScrollListener(this));
	}

	@Override
	public void onBackPressed() {
		
		if("desktop".equals(source)) { //From desktop.
			
			Intent intent = new Intent(this, MainActivity.class);
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(intent);
			
			finish();
			
		}else {
			
			finish();
			
		}
		
	}

	@Override
	public void onClick(View v) {
		
		final int viewId = v.getId();
		
		switch (viewId) {
		case R.id.activity_layout_btn_back:
			onBackPressed();
			break;

		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		source = getIntent().getStringExtra("from");
		
		if(!"consump_app".equals(source)) {
			
			sendBroadcast(new Intent("action_remove_optimizable"));
			
		}
		
		
		
		setContentView(R.layout.activity_cooling_result);

		backButton = findViewById(R.id.activity_layout_btn_back);
		
		backButton.setOnClickListener(this);
		
		coolingView = (CoolingView) findViewById(R.id.scanning);

		contentView = this.findViewById(R.id.content);

		startAlpha = 0;
		contentView.setVisibility(View.VISIBLE);
		fadeAnimator = ObjectAnimator.ofFloat(contentView, "alpha", startAlpha,
				1);

		long duration = coolingView.getAnimationDuration();

		fadeAnimator.addListener(this);

		// Start the cooling animation only once.
		if (!coolingView.started) {
			coolingView.started = true;
			coolingView.animating = true;
			coolingView.invalidate();
		}

		fadeAnimator.setStartDelay(duration / 3);
		fadeAnimator.setDuration(duration * 2 / 3);
		fadeAnimator.start();

	}

	@Override
	protected void onDestroy() {
		coolingView.bitmap.recycle();

		if (fadeAnimator.isRunning()) {
			fadeAnimator.cancel();
		}

		if (newsItems.size() > 0) {
			newsItems.clear();
		}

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
		 
		Tracker t = SupperBatteryApplication.instance.getTracker();

		t.setScreenName(tag);
		t.send(new HitBuilders.ScreenViewBuilder().build());
		
	}
}
