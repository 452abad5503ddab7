/*
 * Keeps one ongoing status-bar notification up to date with battery level, temperature and an
 * estimated time to full charge or to empty. The constructor registers a NotifierReceiver, which
 * copies values from battery, countdown and trickle broadcasts into the package-private fields
 * here and posts message 1 to NotifierHandler. That handler calls refresh about 500 ms later, and
 * refresh either rebuilds the notification through showNotification or cancels it, depending on a
 * saved preference. getInstance creates the one instance, and destroy clears the handler queue,
 * notification, receiver and static reference so a later call builds a fresh one.
 */
package com.quavilia.battery.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.SplashActivity;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.DensityUtil;
import com.quavilia.battery.helper.PrefsHelper;
import com.quavilia.battery.service.PowerFastChargeService;

/**
 * instance for battery status changed
 */
public class BatteryNotifier {
    /**
     * Shared state written by NotifierReceiver on each broadcast and read by showNotification;
     * countdown starts at 15, the same value the stop-trickle broadcast restores.
     */
    int countdown = 15,temperature,level,estimatedMah = 0;
    double voltage, capacity= 0;
    private long lastUpdate = 0;
    boolean charging = false, plugged = false;
    private PowerFastChargeService service;
    private SupperBatteryApplication app;
    private static BatteryNotifier instance = null;

    private BatteryNotifier(PowerFastChargeService service) {
        this.service = service;
        app = (SupperBatteryApplication) service.getApplication();
        voltage = 3.9;
        // Capacity is read once here and later scales the level into estimatedMah in
        // NotifierReceiver.
        capacity = BatteryCapacityUtil.getCapacity(app);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        filter.addAction("com.notifications.intent.action.ButtonClick");
        filter.addAction("stop_trickle_action");
        filter.addAction("update_countdown_action");
        // batteryReceiver and notifyHandler are field initializers, which Java runs before this
        // body, so both already exist here; below Honeycomb nothing is registered and no first
        // refresh is queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            service.registerReceiver(batteryReceiver, filter);
           // BATTERY_CHANGED is sticky, so registering also delivers the last battery status right
           // away, and that delivery queues another refresh of its own.
           notifyHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    private final BroadcastReceiver batteryReceiver = new NotifierReceiver(this,this);

    /**
     * The service is used only on the first call. Later calls return the same instance and ignore
     * the argument, until destroy() clears it.
     */
    public static BatteryNotifier getInstance(PowerFastChargeService service) {
        if (instance == null) {
            instance = new BatteryNotifier(service);
        } else{
            return instance;
        }
        return instance;
    }

    /**
     * Built with the no-argument Handler constructor, so it runs messages on the Looper of the
     * thread that constructs the notifier; message 1 means refresh.
     */
    Handler notifyHandler = new NotifierHandler(this,this);

    /**
     * Show Notification Bar
     */
    @SuppressWarnings("deprecation")
    private void showNotification() {

        // The RemoteViews layout is rebuilt from the current fields on every call and posted again
        // under the same notification id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service);
        builder.setOngoing(true);
        // Ongoing keeps the notification from being swiped away, and maximum priority ranks it
        // high in the shade.
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setWhen(lastUpdate);

        RemoteViews noticeView = new RemoteViews(service.getPackageName(),
                R.layout.remote_notice_layout);
        noticeView.setImageViewResource(R.id.img_status_bar_icon, R.drawable.supper_notice);
        if (charging) {

            noticeView.setTextViewText(R.id.tv_status,
                    service.getResources().getString(R.string.charging));

            // AC charging uses the plugged=true rate; USB, wireless and other sources share the
            // second rate, as NotifierReceiver sets plugged.
            long minutesPerPercent = plugged ? BatteryCapacityUtil
                    .getChargeTimePerPercent(true) : BatteryCapacityUtil
                    .getChargeTimePerPercent(false);
            // Remaining charge time is the per-percent rate times the missing percent: a rate of 3
            // at level 70 gives 3 * 30 = 90, which is then split into the hour and minute fields.
            long time = minutesPerPercent * (100 - level);
            long[] times = DensityUtil.splitHoursMinutes(time);
            // A zero hour part hides both the hour number and its label, leaving only minutes
            // visible.
            if (times[0] == 0) {
                noticeView.setViewVisibility(R.id.status_bar_remain_time,
                        View.GONE);
                noticeView.setViewVisibility(R.id.tv_desc1, View.GONE);
                noticeView.setTextViewText(R.id.tv_desc1,
                        service.getString(R.string.hour));
            } else {
                // Values below 10 get a leading zero, so 7 shows as "07"; minutes use the same
                // padding.
                if (times[0] < 10) {
                    noticeView.setViewVisibility(R.id.status_bar_remain_time,
                            View.VISIBLE);
                    noticeView.setViewVisibility(R.id.tv_desc1,
                            View.VISIBLE);
                    noticeView.setTextViewText(R.id.tv_desc1,
                            service.getString(R.string.hour));
                    noticeView.setTextViewText(R.id.status_bar_remain_time,
                            "0" + times[0]);
                } else {
                    noticeView.setViewVisibility(R.id.status_bar_remain_time,
                            View.VISIBLE);
                    noticeView.setViewVisibility(R.id.tv_desc1,
                            View.VISIBLE);
                    noticeView.setTextViewText(R.id.tv_desc1,
                            service.getString(R.string.hour));
                    noticeView.setTextViewText(R.id.status_bar_remain_time,
                            times[0] + "");
                }
            }
            // Minute values under 10 are padded, except at level 100, where the trickle display
            // takes the place of the minutes.
            if (times[1] < 10) {
                if (level != 100) {
                    noticeView.setViewVisibility(R.id.tv_desc2,
                            View.VISIBLE);
                    noticeView.setTextViewText(R.id.tv_desc2,
                            service.getString(R.string.minute));
                    noticeView.setTextViewText(R.id.status_bar_remain_time2,
                            "0" + times[1]);
                } else {
                    // At full level the trickle_is_finish preference chooses between the
                    // charge-full text and the countdown delivered by update_countdown_action.
                    if (PrefsHelper.getTricklePrefs(service)
                            .getBoolean("trickle_is_finish", false)) {
                        noticeView.setTextViewText(R.id.status_bar_remain_time2,
                                service.getText(R.string.charge_full));
                        noticeView.setViewVisibility(R.id.tv_desc2,
                                View.GONE);
                    } else {
                        noticeView.setViewVisibility(R.id.tv_desc2,
                                View.VISIBLE);
                        // Countdown 0 to 9 is padded (4 shows "04"), a negative value shows 15,
                        // and 10 or more is shown as is.
                        if (countdown < 10 && countdown >= 0) {
                            noticeView.setTextViewText(R.id.tv_desc2,
                                    service.getString(R.string.minute));
                            noticeView.setTextViewText(R.id.status_bar_remain_time2,
                                    "0" + countdown);
                        } else if(countdown < 0) {
                            noticeView.setTextViewText(R.id.tv_desc2,
                                    service.getString(R.string.minute));
                            noticeView.setTextViewText(R.id.status_bar_remain_time2,
                                    "15");
                        }else{
                            noticeView.setTextViewText(R.id.tv_desc2,
                                    service.getString(R.string.minute));
                            noticeView.setTextViewText(R.id.status_bar_remain_time2,
                                    countdown + "");
                        }
                    }
                }
            } else {
                noticeView.setViewVisibility(R.id.tv_desc2,
                        View.VISIBLE);
                noticeView.setTextViewText(R.id.tv_desc2,
                        service.getString(R.string.minute));
                noticeView.setTextViewText(R.id.status_bar_remain_time2,
                        times[1] + "");
            }

        } else {
            // When not charging, the status label reads as time left and the estimate scales with
            // the current level instead of the missing part.
            noticeView.setTextViewText(R.id.tv_status,
                    service.getResources().getString(R.string.left));

            noticeView.setViewVisibility(R.id.status_bar_remain_time,
                    View.VISIBLE);
            noticeView.setViewVisibility(R.id.tv_desc1,
                    View.VISIBLE);
            long minutesPerPercent = BatteryCapacityUtil
                    .getDischargeTimePerPercent(service.getApplication());
            // Remaining time is the discharge rate times the current level: a rate of 6 at level
            // 50 gives 300 before splitting.
            long time = minutesPerPercent * level;
            long[] times = DensityUtil.splitHoursMinutes(time);
            // Same hour and minute layout as the charging branch, without the trickle handling.
            if (times[0] == 0) {
                noticeView.setViewVisibility(R.id.status_bar_remain_time,
                        View.GONE);
                noticeView.setViewVisibility(R.id.tv_desc1, View.GONE);
            } else {
                if (times[0] < 10) {
                    noticeView.setViewVisibility(R.id.status_bar_remain_time,
                            View.VISIBLE);
                    noticeView.setTextViewText(R.id.tv_desc1,
                            service.getString(R.string.hour));
                    noticeView.setViewVisibility(R.id.tv_desc1,
                            View.VISIBLE);
                    noticeView.setTextViewText(R.id.status_bar_remain_time,
                            "0" + times[0]);
                } else {
                    noticeView.setViewVisibility(R.id.status_bar_remain_time,
                            View.VISIBLE);
                    noticeView.setTextViewText(R.id.tv_desc1,
                            service.getString(R.string.hour));
                    noticeView.setViewVisibility(R.id.tv_desc1,
                            View.VISIBLE);
                    noticeView.setTextViewText(R.id.status_bar_remain_time,
                            times[0] + "");
                }
            }
            if (times[1] < 10) {
                noticeView.setViewVisibility(R.id.tv_desc2,
                        View.VISIBLE);
                noticeView.setTextViewText(R.id.status_bar_remain_time2,
                        "0" + times[1]);
                noticeView.setTextViewText(R.id.tv_desc2,
                        service.getString(R.string.minute));
            } else {
                noticeView.setViewVisibility(R.id.tv_desc2,
                        View.VISIBLE);
                noticeView.setTextViewText(R.id.status_bar_remain_time2,
                        times[1] + "");
                noticeView.setTextViewText(R.id.tv_desc2,
                        service.getString(R.string.minute));
            }
        }

        // Battery icon bands: exactly 100 uses level 5, 60 to 99 level 4, 20 to 59 level 3, and
        // anything else, including below 20, level 2.
        if (level == 100) {
            noticeView.setImageViewResource(R.id.img_battery,
                    R.drawable.ic_item_battery_level_5);
        } else {
            if(level < 100 && level >= 60) {
                noticeView.setImageViewResource(R.id.img_battery, R.drawable.ic_item_battery_level_4);
            }else if(level < 60 && level >= 20){
                noticeView.setImageViewResource(R.id.img_battery, R.drawable.ic_item_battery_level_3);
            }else {
                noticeView.setImageViewResource(R.id.img_battery, R.drawable.ic_item_battery_level_2);
            }
        }

        // Temperature icon bands: exactly 80 uses temp 5, 40 to 79 temp 3, 20 to 39 temp 4, and
        // all other values, above 80 or below 20, temp 2.
        if (temperature == 80) {
            noticeView.setImageViewResource(R.id.img_temp,
                    R.drawable.ic_item_temp_5);
        } else {
            if (temperature < 80 && temperature >= 40) {
                noticeView.setImageViewResource(R.id.img_temp,
                        R.drawable.ic_item_temp_3);
            } else if (temperature < 40 && temperature >= 20) {
                noticeView.setImageViewResource(R.id.img_temp,
                        R.drawable.ic_item_temp_4);
            } else {
                noticeView.setImageViewResource(R.id.img_temp,
                        R.drawable.ic_item_temp_2);
            }
        }

        noticeView.setTextViewText(R.id.tv_level, String
                .valueOf(level) + "%");
        // temperature was already reduced by NotifierReceiver, so a reported 315 is shown as 31°C.
        noticeView.setTextViewText(R.id.tv_temp, temperature + "°C");
        noticeView.setTextViewText(R.id.tv_optimize, service.getResources().getString(R.string.fast_clean));
        // The hint icon shows once at least an hour (3,600,000 ms) has passed since the saved
        // notify_optimize_tip_time; with nothing saved the default 0 makes it show.
        long optimize_time = (Long) AppUtils.getPreferenceValue(service,"config","notify_optimize_tip_time",Long.class,0);
        if(System.currentTimeMillis() - optimize_time >= 60*60*1000){
            noticeView.setViewVisibility(R.id.img_temp_status,View.VISIBLE);
        }else{
            noticeView.setViewVisibility(R.id.img_temp_status,View.INVISIBLE);
        }
        // Each tap target opens SplashActivity with from=toolbar and a to extra naming the screen;
        // NEW_TASK is required to start an activity from a service, and CLEAR_TASK clears the
        // existing task first.
        Intent intent_main = new Intent(service, SplashActivity.class);
        intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_main.putExtra("from", "toolbar");
        intent_main.putExtra("to","MainActivity");
        // Request codes 1 to 4 keep the four PendingIntents apart, because intents differing only
        // in extras would match one PendingIntent; FLAG_UPDATE_CURRENT replaces its extras.
        PendingIntent mainIntent = PendingIntent.getActivity(service, 1, intent_main, PendingIntent.FLAG_UPDATE_CURRENT);
        noticeView.setOnClickPendingIntent(R.id.notice_root, mainIntent);


        Intent intent_fast_charge = new Intent(service, SplashActivity.class);
        intent_fast_charge.putExtra("from", "toolbar");
        intent_fast_charge.putExtra("to","ChargeActivity");
        intent_fast_charge.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent fast_mainIntent = PendingIntent.getActivity(service, 2, intent_fast_charge, PendingIntent.FLAG_UPDATE_CURRENT);
        // Two regions share the same charge-screen PendingIntent.
        noticeView.setOnClickPendingIntent(R.id.clean_layout, fast_mainIntent);
        noticeView.setOnClickPendingIntent(R.id.notice_layout, fast_mainIntent);

        Intent intentPowerMode = new Intent(service, SplashActivity.class);
        intentPowerMode.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentPowerMode.putExtra("from", "toolbar");
        intentPowerMode.putExtra("to","PowerModeActivity");
        PendingIntent pendIntentPowerMode = PendingIntent.getActivity(service, 3, intentPowerMode, PendingIntent.FLAG_UPDATE_CURRENT);
        noticeView.setOnClickPendingIntent(R.id.img_power_mode,pendIntentPowerMode);

        Intent intentBattery = new Intent(service,SplashActivity.class);
        intentBattery.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentBattery.putExtra("from", "toolbar");
        intentBattery.putExtra("to","BatterySaverActivity");
        PendingIntent pendIntentBAttery = PendingIntent.getActivity(service, 4, intentBattery, PendingIntent.FLAG_UPDATE_CURRENT);
        noticeView.setOnClickPendingIntent(R.id.img_status_bar_saver,pendIntentBAttery);


        builder.setContent(noticeView);
        // The small icon follows the level through levelDrawable, so it changes on every refresh
        // with a new level.
        builder.setSmallIcon(levelDrawable(level));
        Notification notice = builder.build();
        // This assignment replaces the flags build() set with only FLAG_ONGOING_EVENT; the post
        // below uses id 10002, the id cancelNotification removes.
        notice.flags = Notification.FLAG_ONGOING_EVENT;
        ((NotificationManager) this.service
                .getSystemService(Context.NOTIFICATION_SERVICE)).notify(10002,
                notice);

    }
    /**
     * get battery level image resource
     */

    private int levelDrawable(int level)
    {
        // Builds a drawable name from the level: 5 becomes number_05, 73 becomes number_73, and 0
        // maps to number_01.
        StringBuilder res = new StringBuilder();
        res.append("number_");
        if (level == 0) {
            res.append("01");
        } else if (level < 10) {
            res.append("0").append(String.valueOf(level));
        } else {
            res.append(String.valueOf(level));
        }
        // getIdentifier resolves the name at runtime and returns 0 when no drawable has that name.
        return service.getResources().getIdentifier(res.toString(),
                "drawable", service.getBaseContext().getPackageName());
    }

    public void cancelNotification() {
        NotificationManager mNotificationManager = (NotificationManager) service
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the same id showNotification posts under; cancelling when nothing is shown
        // has no effect.
        mNotificationManager.cancel(10002);
    }

    public void setEnabled(boolean enabled) {
        // Disabling stores false with commit, which writes synchronously, so any refresh after
        // this cancels instead of drawing.
        if (!enabled) {
            PrefsHelper.getNotificationPrefs(service).edit()
                    .putBoolean("notification", false)
                    .commit();
            cancelNotification();
        } else {
            // Enabling only acts above Gingerbread MR1; it saves true and queues a refresh rather
            // than drawing directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                PrefsHelper.getNotificationPrefs(service).edit()
                        .putBoolean("notification", true)
                        .commit();
                notifyHandler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }

    public void refresh() {
        // refresh does nothing at or below Ice Cream Sandwich; the notification preference counts
        // as true when never saved.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            boolean displayNotice = PrefsHelper.getNotificationPrefs(service).getBoolean(
                    "notification", true);
            if (displayNotice) {
                // Any exception while building or posting is printed and swallowed, so it does not
                // escape into the handler's message dispatch.
                try {
                    showNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                cancelNotification();
            }
        }
    }

    public void destroy() {
        // A null token removes every pending message, so no queued refresh can repost the
        // notification after it is cancelled.
        notifyHandler.removeCallbacksAndMessages(null);
        cancelNotification();
        // Unregistering throws if the receiver was never registered, as on releases before
        // Honeycomb, so the failure is ignored.
        try {
            service.unregisterReceiver(batteryReceiver);
        } catch (Exception ex) {
        }
        // Clearing the static reference lets the next getInstance build a new notifier with the
        // service it is given.
        instance = null;
    }
}
