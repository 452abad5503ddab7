/*
 * Splash screen that shows an animated GIF and starts PowerFastChargeService. It then picks a
 * target screen from the intent's "from" and "to" extras. routeToTarget maps each from/to pair to
 * one activity, logs a matching analytics event and finishes the splash. On a first run it records
 * the start time and, depending on AppUtils.getRemoteLock2State, either opens GiftActivity for a
 * result and routes when it returns, or preloads ad 7 and posts SplashAdTask after three seconds,
 * as returning users always do. A marker in saved state makes a recreated splash route at once.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.analytics.agent.Analytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selmefen.AdCacheService;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.service.PowerFastChargeService;
import com.quavilia.battery.view.gif.GifImageType;
import com.quavilia.battery.view.gif.GifImageView;

import java.util.HashMap;

/**
 * Startup screen; routes to the screen requested by the "from" and "to"
 * extras.
 *
 */
public class SplashActivity extends Activity {

    /**
     * Built and added to the container in code rather than inflated, and released in onDestroy.
     */
    private GifImageView gifView;
    private CountryConfig locationHelper;
    private Handler handler;
    private static final String screenName = SplashActivity.class
            .getSimpleName();
    /**
     * Removed from handler in onDestroy when both fields are set.
     */
    private Runnable delayedRunnable;
    /**
     * Raw "from" and "to" extras, either of which may be null; routeToTarget treats null as
     * matching no case.
     */
    private String fromSource, toTarget;
    /**
     * Set to 1000 ms on a first run.
     */
    private int delayMillis = 0;
    private FrameLayout container;
    private boolean hasRedirected = false;
    private boolean hasStarted = false;

    /**
     * onCreate overwrites this from the "is_new_user" preference, and onPause persists false after
     * the first run's pause.
     */
    private boolean isNewUser = true;

    /**
     * Each branch starts one activity and finishes the splash. For example, from "toolbar" with to
     * "ChargeActivity" logs the toolbar charge event and opens ChargeActivity with NEW_TASK and
     * SINGLE_TOP and "from"="toolbar". From "toolbar" with an unknown or null target opens
     * MainActivity with no flags and no event. Any other or missing "from", such as an app icon
     * launch, opens BatterySaverActivity.
     */
    final void routeToTarget() {

        // Calling equals on the literal keeps a null fromSource from throwing.
        if ("mode_switch".equals(this.fromSource)) {
            // redirect
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("country", locationHelper.getCountryOrDefault());
            Analytics
                    .onEvent(SplashActivity.this, "entry_splash_activity_mw_powermode_count", data);
            Intent intent = new Intent(SplashActivity.this,
                    PowerModeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("from", "mode_switch");
            startActivity(intent);
            finish();
        } else if ("toolbar".equals(this.fromSource)) {
            if ("MainActivity".equals(this.toTarget)) {
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("country", locationHelper.getCountryOrDefault());
                Analytics
                        .onEvent(SplashActivity.this, "entry_splash_activity_tb_main_count", data);
                Intent intent = new Intent(SplashActivity.this,
                        MainActivity.class);
                // Only this target clears the existing task. The others use SINGLE_TOP, so an
                // instance already on top is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from", "toolbar");
                startActivity(intent);
                finish();
            } else if ("ChargeActivity".equals(this.toTarget)) {
                // redirect to charge activity
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("country", locationHelper.getCountryOrDefault());
                Analytics
                        .onEvent(SplashActivity.this, "entry_splash_activity_tb_charge_count", data);
                Intent intent = new Intent(SplashActivity.this,
                        ChargeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("from", "toolbar");
                startActivity(intent);
                finish();
            } else if ("PowerModeActivity".equals(this.toTarget)) {
                // redirect
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("country", locationHelper.getCountryOrDefault());
                Analytics
                        .onEvent(SplashActivity.this, "entry_splash_activity_tb_powermode_count", data);
                Intent intent = new Intent(SplashActivity.this,
                        PowerModeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("from", "toolbar");
                startActivity(intent);
                finish();
            } else if ("BatterySaverActivity".equals(this.toTarget)) {
                // redirect
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("country", locationHelper.getCountryOrDefault());
                Analytics
                        .onEvent(SplashActivity.this, "entry_splash_activity_tb_saver_count", data);
                Intent intent = new Intent(SplashActivity.this,
                        BatterySaverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("from", "toolbar");
                startActivity(intent);
                finish();
            } else {
                // Unrecognised toolbar target: MainActivity is started plainly, with no flags,
                // extra or event.
                Intent intent = new Intent(SplashActivity.this,
                        MainActivity.class);
                startActivity(intent);
                finish();
            }

        } else if ("desktop".equals(this.fromSource)) {
            if ("ChargeActivity".equals(this.toTarget)) {
                // redirect to charge activity
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("country", locationHelper.getCountryOrDefault());
                Analytics
                        .onEvent(SplashActivity.this, "entry_splash_activity_desk_charge_count", data);
                Intent intent = new Intent(SplashActivity.this,
                        ChargeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Desktop targets pass "from"="desktop" just as the toolbar branches pass
                // "toolbar".
                intent.putExtra("from", "desktop");
                startActivity(intent);
                finish();
            } else if ("CoolingActivity".equals(this.toTarget)) {
                // redirect to cooling activity
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("country", locationHelper.getCountryOrDefault());
                Analytics
                        .onEvent(SplashActivity.this, "entry_splash_activity_desk_cooler_count", data);
                Intent intent = new Intent(SplashActivity.this,
                        CoolingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("from", "desktop");
                startActivity(intent);
                finish();
            } else if ("BatterySaverActivity".equals(this.toTarget)) {
                // redirect
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("country", locationHelper.getCountryOrDefault());
                Analytics
                        .onEvent(SplashActivity.this, "entry_splash_activity_desk_saver_count", data);
                Intent intent = new Intent(SplashActivity.this,
                        BatterySaverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("from", "desktop");
                startActivity(intent);
                finish();
            } else {
                // redirect
                Intent intent = new Intent(SplashActivity.this,
                        MainActivity.class);
                // Unrecognised desktop target, handled like the toolbar fallback: plain
                // MainActivity and no event.
                startActivity(intent);
                finish();
            }
        } else {
            // app icon
            HashMap<String, String> data = new HashMap<String, String>();
            // This branch also catches a null "from".
            data.put("country", locationHelper.getCountryOrDefault());
            Analytics
                    .onEvent(SplashActivity.this, "entry_splash_activity_appicon_count", data);
            // redirect
            Intent intent = new Intent(SplashActivity.this,
                    BatterySaverActivity.class);

            // No flags are set here, so the saver opens in the splash's own task.
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gift prompt (request 1) has closed, whichever way: move on to the target screen,
        // unless a recreated splash has already routed.
        if (requestCode == 1 && !isFinishing()) {
            routeToTarget();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // The extras are read before anything below can call routeToTarget.
        fromSource = getIntent().getStringExtra("from");
        toTarget = getIntent().getStringExtra("to");

        container = (FrameLayout) this.findViewById(R.id.container);
        gifView = new GifImageView(this);
        gifView.setGifImage(R.drawable.splash);
        gifView.setGifImageType(GifImageType.COVER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(gifView, layoutParams);
        Intent intent = new Intent(SplashActivity.this,
                PowerFastChargeService.class);
        // Marks in a static field that the splash has run in this process.
        SupperBatteryApplication.splashShown = 1;
        SplashActivity.this.startService(intent);

        // locationHelper must exist before the restore branch below, because routeToTarget reads
        // it for every logged event.
        locationHelper = new CountryConfig(SplashActivity.this);
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("country", locationHelper.getCountryOrDefault());
        Analytics
                .onEvent(SplashActivity.this, "entry_splash_activity_count", data);

        // restored after a recreation: route right away
        if (savedInstanceState != null) {
            // Only the exact marker written in onSaveInstanceState triggers routing. A missing key
            // gives null, which TextUtils.isEmpty rejects.
            String activityKey = savedInstanceState.getString(
                    "k78jb3u76en");
            if (!TextUtils.isEmpty(activityKey) && activityKey.equals("jgiu3bgfrtdfg")) {
                // After this, the rest of onCreate still runs, including the new-user and ad
                // branches below.
                routeToTarget();
            }
        }

        // Get tracker.
        Tracker t = SupperBatteryApplication.instance.getTracker();

        // Set screen name.
        t.setScreenName(screenName);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
        handler = new Handler();

        if (AppUtils.isScEnabled(this)) {
            AppUtils.createShortcut(this, R.drawable.ic_shortcut);
        }

        // Defaults to TRUE when the preference is absent, so the first launch counts as new.
        isNewUser = (Boolean) AppUtils.getPreferenceValue(this, "config",
                "is_new_user", Boolean.class, Boolean.TRUE);
        if (isNewUser) {
            delayMillis = 1000;
            // Records the first start time in ms since the epoch, only on the new-user path.
            AppUtils.putPreferenceValue(this, "config", "first_start_time",
                    Long.valueOf(System.currentTimeMillis()));
            int remoteLock2State = AppUtils.getRemoteLock2State(this);
            // State 0 sends the new user to GiftActivity with request code 1, which
            // onActivityResult turns into routeToTarget. Any other value takes the same ad path as
            // a returning user.
            if (remoteLock2State == 0) {
                Intent giftIntent = new Intent(SplashActivity.this,
                        GiftActivity.class);
                SplashActivity.this.startActivityForResult(giftIntent, 1);
            } else {
                AdCacheService.preload(7);
                // SplashAdTask runs 3000 ms later on a fresh Handler, not the handler field, so
                // onDestroy's removeCallbacks does not reach it.
                new Handler().postDelayed(new SplashAdTask(this, this), 3000);
            }
        } else {
            AdCacheService.preload(7);
            new Handler().postDelayed(new SplashAdTask(this, this), 3000);
        }

    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy. release(7) afterwards pairs with the preload(7)
        // calls in onCreate.
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
        }
        gifView.destroy();
        super.onDestroy();
        AdCacheService.release(7);

    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(screenName);
        Analytics.onPause(this);
        Adjust.onPause();
        // The flag is persisted as false on the first pause, so later launches skip the gift and
        // start-time steps. Clearing it in memory too makes this write happen only once per
        // instance.
        if (this.isNewUser) {
            // set new user = false
            AppUtils.putPreferenceValue(this, "config", "is_new_user",
                    Boolean.FALSE);
            this.isNewUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(screenName);
        Analytics.onResume(this);
        Adjust.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the marker that onCreate checks, so a splash recreated from saved state routes at
        // once instead of waiting on the ad or gift path.
        outState.putString("k78jb3u76en", "jgiu3bgfrtdfg");
    }
}
