/*
 * Shows a floating memory-usage ball over the home screen. onStartCommand starts one Timer that
 * runs WindowStateCheckTask every 500 ms. That task calls isHomeForeground on the timer thread and
 * posts a show, hide or update task to uiHandler, so the window is built, torn down and refreshed
 * only on the main thread. floatingWindow is the shared state: null means nothing is shown,
 * createWindow sets it and HideWindowTask clears it. The ball's two sub-buttons open the battery
 * saver and charge screens through SplashActivity.
 */
package com.quavilia.battery.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.c.FloatingBall;
import com.quavilia.battery.c.FloatingBallBuilder;
import com.quavilia.battery.c.FloatingWindow;
import com.quavilia.battery.c.FloatingWindowBuilder;
import com.quavilia.battery.c.SubActionButton;
import com.quavilia.battery.c.SubActionButtonBuilder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class WindowService extends Service {
    private final static String logTag = WindowService.class.getSimpleName();
    /**
     * The same binder is returned for every bind.
     */
    private final IBinder binder = new WindowServiceBinder(this);
    /**
     * Null while nothing is shown. It is read on the timer thread and written on the main thread.
     */
    FloatingWindow floatingWindow;
    FloatingBall floatingBall;
    /**
     * Created along with the service object, on the main thread, so tasks posted here run on the
     * main thread.
     */
    Handler uiHandler = new Handler();
    private WindowManager.LayoutParams layoutParams;
    private static WindowManager windowManager;
    private static ActivityManager activityManager;
    /**
     * Created once in onStartCommand, then cancelled and cleared in onDestroy.
     */
    private Timer pollTimer;

    /**
     * Used percent is (MemTotal − available) / MemTotal. For example, a first line of "MemTotal:
     * 3800000 kB" gives 3800000, and availMem of 950000 × 1024 bytes gives 950000 kB. Used memory
     * is then 2850000, and 2850000 / 3800000 = 0.75, shown as "75%".
     */
    public static String readMemoryUsage(Context context) {
        // Returned unchanged if reading /proc/meminfo throws an IOException.
        String memStr = "悬浮窗";

        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 2048);
            String memLine = br.readLine();

            // Keeps the text from "MemTotal:" on, then strips every non-digit, leaving the total
            // in kB.
            memLine = memLine.substring(memLine.indexOf("MemTotal:"));
            br.close();
            long totalMem = Integer.parseInt(memLine.replaceAll("\\D+", ""));
            // availMem is in bytes; dividing by 1024 puts it in kB, like MemTotal.
            long usedMem = totalMem - (getAvailableMemory(context) / 1024);

            // Float division truncated to an int, so 74.9 shows as 74.
            int percent = (int) ((usedMem / (float) totalMem) * 100);
            memStr = percent + "%";

        } catch (IOException e) {
            e.printStackTrace();
        }
        return memStr;
    }

    /**
     * Called from the timer thread. True when the top task's package is any app that resolves the
     * HOME intent; false when no task is reported (an exception here would stop the timer).
     */
    final boolean isHomeForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Service.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // Launchers are queried on every call, and WindowStateCheckTask may call this up to three
        // times per tick.
        List<String> launchers = getHomeLaunchers();
        if (list == null || list.isEmpty()) {
            return false;
        }

        ActivityManager.RunningTaskInfo info = list.get(0);
        String pkg = info.topActivity.getPackageName();

        return launchers.contains(pkg);
    }

    /**
     * Available memory in bytes, read through the cached ActivityManager.
     */
    private static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        getActivityManager(context).getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * Collects the package of every activity that answers MAIN with CATEGORY_HOME and
     * CATEGORY_DEFAULT. With several launchers installed, each one counts as home.
     */
    private List<String> getHomeLaunchers() {
        List<String> packageNames = new ArrayList<String>();
        PackageManager pm = getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo info : resolveInfo)
            packageNames.add(info.activityInfo.packageName);

        return packageNames;
    }

    /**
     * Looked up once and kept in a static field, so later calls reuse it whichever context they
     * pass.
     */
    private static ActivityManager getActivityManager(Context context) {
        if (activityManager == null) {
            activityManager = (ActivityManager) context.getSystemService(Service.ACTIVITY_SERVICE);
        }

        return activityManager;
    }

    /**
     * Builds the window and ball only while none is shown (HideWindowTask takes them down). Runs on
     * the main thread, through ShowWindowTask.
     */
    final void createWindow() {
        if (floatingWindow == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            TextView contentView = new TextView(this);
            // The text view is 100 × 100 pixels.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(100, 100);

            contentView.setText(readMemoryUsage(this));
            contentView.setTextColor(getResources().getColor(R.color.Yellow));
            contentView.setTextSize(14);
            contentView.setGravity(Gravity.CENTER);

            this.layoutParams = FloatingWindowBuilder.createLayoutParams(this);
            this.floatingWindow = new FloatingWindowBuilder(this)
                    .setSystemOverlay(true)
                    .setContentView(contentView, layoutParams)
                    .setLayoutParams(this.layoutParams)
                    .setTheme(0)
                    .setPosition(3)
                    .build();

            SubActionButtonBuilder itemBuilder = new SubActionButtonBuilder(this);
            ImageView icon1 = new ImageView(this);
            ImageView icon2 = new ImageView(this);

            icon1.setImageDrawable(getResources().getDrawable(R.drawable.float_boost));
            icon2.setImageDrawable(getResources().getDrawable(R.drawable.float_charge));

            SubActionButton button1 = itemBuilder
                    .setContentView(icon1)
                    .setTheme(2)
                    .build();

            SubActionButton button2 = itemBuilder
                    .setContentView(icon2)
                    .build();

            // The sub-button arc is mirrored by side, so it opens away from the edge: 180–270 (left
            // to up) when right-aligned, 270–360 (up to right) otherwise.
            boolean rightAligned = this.floatingWindow.isRightAligned();

            if (rightAligned) {
                this.floatingBall = new FloatingBallBuilder(this, true)
                        .addSubActionButton(button1, button1.getLayoutParams().width, button1.getLayoutParams().height)
                        .addSubActionButton(button2, button2.getLayoutParams().width, button2.getLayoutParams().height)
                        .setStartAngle(180)
                        .setEndAngle(270)
                        .setFloatingWindow(floatingWindow)
                        .build();
            } else {
                this.floatingBall = new FloatingBallBuilder(this, true)
                        .addSubActionButton(button1, button1.getLayoutParams().width, button1.getLayoutParams().height)
                        .addSubActionButton(button2, button2.getLayoutParams().width, button2.getLayoutParams().height)
                        .setStartAngle(270)
                        .setEndAngle(360)
                        .setFloatingWindow(floatingWindow)
                        .build();
            }

            // The first button opens the battery saver screen and the second the charge screen,
            // each through SplashActivity.
            button1.setOnClickListener(new BatterySaverClickListener(this));
            button2.setOnClickListener(new ChargeClickListener(this));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer thread, so it no longer posts work for this service; work
        // already posted is dropped and a ball on screen is taken down.
        if(pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        uiHandler.removeCallbacksAndMessages(null);
        if (floatingWindow != null) {
            new HideWindowTask(new WindowStateCheckTask(this)).run();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service again, as PowerFastChargeService does each time it is created,
        // keeps the one Timer. The first check runs at once, then every 500 ms at a fixed rate on
        // the Timer's own thread.
        if(pollTimer == null) {
            this.pollTimer = new Timer();
            this.pollTimer.scheduleAtFixedRate(new WindowStateCheckTask(this), 0, 500);
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
