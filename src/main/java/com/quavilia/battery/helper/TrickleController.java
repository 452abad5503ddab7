/*
 * Single shared controller for the trickle-charge phase of a PowerFastChargeService. Creating it
 * registers a ChargeReceiver and restores trickleFinished from preferences. The receiver then
 * calls startCountdown and resetCountdown as the battery level and plug state change, while
 * TrickleCountdown reports progress and completion through sendSafely. release drops the
 * singleton, stops the timer and unregisters the receiver, so a later getInstance builds a new
 * controller.
 */
package com.quavilia.battery.helper;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;

import com.quavilia.battery.service.PowerFastChargeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrickleController {
    /**
     * Cleared by release, so the next getInstance creates and registers a new controller.
     */
    private static TrickleController instance = null;
    public PowerFastChargeService service;
    /**
     * Package names of home-screen activities, refreshed by ChargeReceiver on a plug-in.
     */
    List homeApps;
    /**
     * True while the countdown runs; ChargeReceiver also stores it as "countdown_timer_state".
     */
    boolean countdownStarted = false;
    /**
     * Set by TrickleCountdown.onFinish, cleared by resetCountdown, and stored as
     * "trickle_is_finish".
     */
    public boolean trickleFinished = false;
    public boolean charging = false;
    /**
     * Copy of the "last_charge_status" preference, loaded on each battery update.
     */
    int lastChargeStatus = 0;
    private int pendingLevel = -1;
    /**
     * 接收电池信息更新的广播
     */
    private final BroadcastReceiver batteryReceiver = new ChargeReceiver(this, this);
    /**
     * 900000 ms is 15 minutes, with a tick every 30000 ms, so onTick fires about 30 times per run.
     */
    TrickleCountdown countdownTimer = new TrickleCountdown(this, 900000, 30000); //总时间，每多长时间更新一次(ms)
    private Handler handler;

    private TrickleController(PowerFastChargeService chargeService) {
        IntentFilter filter = new IntentFilter();
        this.service = chargeService;
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction("stop_trickle_action");
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registration happens here, so each instance must be paired with release to unregister
        // its receiver.
        this.service.registerReceiver(batteryReceiver, filter);
        homeApps = loadHomePackages();
        handler = new ResendHandler(this, this);
        // The stored flag survives restarts, so a trickle that already finished is not run again
        // at 100% until a level below 100 resets it.
        trickleFinished = (Boolean) AppUtils.getPreferenceValue(service, "config", "trickle_is_finish", Boolean.class, false);
    }

    /**
     * 创建单例
     */
    public static TrickleController getInstance(PowerFastChargeService chargeService) {
        TrickleController result;
        // The service argument is used only when the instance is first created; later calls return
        // the existing instance whatever service they pass.
        if (instance != null) {
            result = instance;
        } else {
            instance = new TrickleController(chargeService);
            result = instance;
        }
        return result;
    }

    final List loadHomePackages() {
        ArrayList list = new ArrayList();
        PackageManager packageManager = this.service.getPackageManager();
        Intent homeIntent = new Intent("android.intent.action.MAIN");
        homeIntent.addCategory("android.intent.category.HOME");
        // MATCH_DEFAULT_ONLY limits results to activities that accept implicit intents in the
        // default category.
        Iterator iterator = packageManager.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
        while (true) {
            if (!(iterator.hasNext())) {
                return list;
            }
            ResolveInfo ri = (ResolveInfo) iterator.next();
            list.add(ri.activityInfo.packageName);
        }
    }

    final boolean isHomeInForeground() {
        boolean result = false;
        if (this.service != null) {
            ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most the top task; on newer Android releases it may
            // report only the caller's own tasks, and the result is then false.
            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
            if (runningTasks != null && runningTasks.size() >= 1) {
                String topPackage = runningTasks.get(0).topActivity.getPackageName();
                // The home list is queried again on every call rather than taken from homeApps.
                List<String> homePackages = collectHomePackages();
                result = homePackages.contains(topPackage);
            }
        }
        return result;
    }


    private List<String> collectHomePackages() {
        List<String> names = new ArrayList<String>();
        PackageManager pm = service.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resolveInfos) {
            names.add(info.activityInfo.packageName);
            System.out.println("属于桌面的应用:" + info.activityInfo.packageName);
        }
        return names;
    }

    /**
     * 取消涓流充电的Notification
     */
    public void cancelNotification() {
        ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(10033);
    }


    public void sendSafely(Intent intent) {
        try {
            this.service.sendBroadcast(intent);
        } catch (Exception e) {
            // Retried after 3 seconds by ResendHandler, which calls sendSafely again, so a failure
            // that persists keeps being retried.
            Message message = new Message();
            message.what = 400;
            message.obj = intent;
            handler.sendMessageDelayed(message, 3000);
        }
    }


    /**
     * Stops the running countdown and puts a fresh 15-minute one in its place, unfinished.
     */
    public void resetCountdown() {
        countdownTimer.cancel();
        // The new timer starts from the full 15 minutes the next time startCountdown runs.
        countdownTimer = new TrickleCountdown(this, 900000, 30000);
        countdownStarted = false;
        trickleFinished = false;
        AppUtils.putPreferenceValue(service, "config", "trickle_is_finish", trickleFinished);
        // Tells listeners the trickle is no longer finished; TrickleCountdown.onFinish sends the
        // same action with true.
        Intent intent = new Intent("syn_isfinish_action");
        intent.putExtra("isfinish_extra", trickleFinished);
        sendSafely(intent);
        cancelNotification();
    }

    public void startCountdown() {
        // The guard stops repeated level-100 updates from restarting a timer that is already
        // running.
        if (!countdownStarted) {
            countdownStarted = true;
            countdownTimer.start();
        }
    }

    public void release() {
        // The singleton is cleared first, so getInstance builds a new controller even if
        // unregistering fails below.
        instance = null;
        countdownTimer.cancel();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; any exception here is ignored.
            service.unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            // no-op
        }
    }

}
