package com.quavilia.battery.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.PackageChecks;
import com.quavilia.battery.helper.ProcessWhitelist;
import com.quavilia.battery.helper.ProtectedPackages;
import com.quavilia.battery.view.WaveLoadingView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Target of the home-screen shortcut (AppUtils.createShortcut): stops the running third-party
 * apps at once, then runs the progress bar from 0 to 100 over 3 s with the wave rolling;
 * ShortcutAnimatorListener shows the end and opens SaverResultActivity.
 */
public class ShortcutActivity extends Activity {

	TextView statusText;

	WaveLoadingView animationView;

	private ValueAnimator progressAnimator;

	/**
	 * Packages of the running processes and services that may be stopped: not this app, not
	 * whitelisted or protected, not system-signed and no input method.
	 */
	final List<String> collectStoppable() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = getPackageManager();
		Set<String> candidates = new LinkedHashSet<String>();
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				candidates.add(process.processName);
			}
		}
		for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
			candidates.add(service.service.getPackageName());
		}
		List<String> stoppable = new ArrayList<String>();
		for (String pkg : candidates) {
			if (pkg == null || pkg.equals(getPackageName()) || ProcessWhitelist.PACKAGES.contains(pkg)
					|| ProtectedPackages.getPackages().contains(pkg)) {
				continue;
			}
			try {
				PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
				if (!PackageChecks.isSystemSigned(pm, info) && !PackageChecks.hasInputMethodService(this, pkg)) {
					stoppable.add(pkg);
				}
			} catch (Exception e) {
				// A process name that is no package (e.g. "pkg:remote") is skipped.
			}
		}
		return stoppable;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shortcut);
		statusText = (TextView) findViewById(R.id.shortcut_status_text);
		animationView = (WaveLoadingView) findViewById(R.id.shortcut_wave);
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.shortcut_progress);

		// The wave stands at the battery level (the sticky BATTERY_CHANGED).
		Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery != null && battery.getIntExtra("scale", 0) > 0) {
			animationView.setProgressValue(100 * battery.getIntExtra("level", 0) / battery.getIntExtra("scale", 0));
		}

		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (String pkg : collectStoppable()) {
			am.killBackgroundProcesses(pkg);
		}

		progressAnimator = ValueAnimator.ofInt(0, 100);
		progressAnimator.setDuration(3000);
		progressAnimator.setInterpolator(new LinearInterpolator());
		progressAnimator.addUpdateListener(new ShortcutAnimatorUpdateListener(this, progressBar));
		progressAnimator.addListener(new ShortcutAnimatorListener(this));
		progressAnimator.start();
	}

	@Override
	protected void onDestroy() {
		progressAnimator.removeAllListeners();
		progressAnimator.cancel();
		super.onDestroy();
	}
}
