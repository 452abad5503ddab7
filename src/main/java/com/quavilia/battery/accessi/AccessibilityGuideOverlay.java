package com.quavilia.battery.accessi;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.BatterySaverActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Walks the packages the saver could not stop: opens each one's App info page (request 2 of the
 * saver, whose result posts ActionEvent "action_open_defailtact") with a hint window on top that
 * asks for "Force stop", then the next one; after the last it opens the saver's result screen.
 */
public class AccessibilityGuideOverlay {

	static final String ACTION_NEXT = "action_open_defailtact";

	private final BatterySaverActivity activity;
	private final ArrayList<String> packages;
	private int next;
	private View hintView;

	public AccessibilityGuideOverlay(BatterySaverActivity activity, ArrayList<String> packages) {
		this.activity = activity;
		this.packages = new ArrayList<String>(packages);
	}

	/**
	 * Opens the first package's page. False when there is nothing to walk or the page can't be
	 * opened; the caller then opens the result itself.
	 */
	public boolean start() {
		if (packages.isEmpty() || !openNext()) {
			return false;
		}
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return true;
	}

	/** The user is back from a details page: the next package, or the result after the last. */
	@Subscribe
	public void onActionEvent(ActionEvent event) {
		if (!ACTION_NEXT.equals(event.action)) {
			return;
		}
		hideHint();
		if (!openNext()) {
			EventBus.getDefault().unregister(this);
			activity.openResult();
		}
	}

	private boolean openNext() {
		while (next < packages.size()) {
			String pkg = packages.get(next++);
			try {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.fromParts("package", pkg, null));
				activity.startActivityForResult(intent, 2);
				showHint(pkg);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/** A hint window at the bottom of the screen; left out when overlays are not allowed. */
	private void showHint(String pkg) {
		try {
			WindowManager wm = (WindowManager) activity.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			hintView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_accessibility, null);
			((TextView) hintView.findViewById(R.id.guide_hint_text))
					.setText(activity.getString(R.string.access_guide_hint, pkg));
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
							: WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.BOTTOM;
			wm.addView(hintView, params);
		} catch (Exception e) {
			hintView = null;
		}
	}

	private void hideHint() {
		if (hintView != null) {
			try {
				((WindowManager) activity.getApplicationContext()
						.getSystemService(Context.WINDOW_SERVICE)).removeView(hintView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			hintView = null;
		}
	}
}
