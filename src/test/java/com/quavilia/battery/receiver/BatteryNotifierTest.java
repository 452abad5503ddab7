/*
 * Drives PowerFastChargeService's ongoing notification through Robolectric. Each test creates the
 * service, feeds it battery broadcasts through a helper that also advances the main looper, and
 * reads back the notification posted under id 10002 by inflating its RemoteViews into real views.
 * The first test checks texts, icons and the countdown for charging, discharging and full states.
 * The second clicks each target and follows the splash to the screen it opens, and the third turns
 * the notification off and on and recreates the service. The service is destroyed after every test
 * so its state does not leak into the next.
 */
package com.quavilia.battery.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.BatterySaverActivity;
import com.quavilia.battery.activity.ChargeActivity;
import com.quavilia.battery.activity.MainActivity;
import com.quavilia.battery.activity.PowerModeActivity;
import com.quavilia.battery.activity.SplashActivity;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.service.PowerFastChargeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * The ongoing notification PowerFastChargeService keeps: its texts and icons follow the battery
 * broadcasts, its four click targets open their screens through the splash, its switch hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryNotifierTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read through its shadow, which keeps the notifications posted to it by id.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private ServiceController<PowerFastChargeService> service;

    @Before
    public void startService() {
        service = Robolectric.buildService(PowerFastChargeService.class).create();
    }

    /** The service's singletons live on between tests unless it is destroyed. */
    @After
    public void stopService() {
        service.destroy();
    }

    /**
     * Fakes a battery reading: scale 100 makes level a percent, temperature is in tenths of a
     * degree Celsius, and plugged is AC only while charging. It is sent sticky, as the system
     * sends this action. Then 600 ms of main-looper time run, so posted or delayed updates reach
     * the notification before it is read.
     */
    private void battery(int level, int status, int temperature) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra("level", level);
        intent.putExtra("scale", 100);
        intent.putExtra("status", status);
        intent.putExtra("plugged", status == BatteryManager.BATTERY_STATUS_CHARGING ? BatteryManager.BATTERY_PLUGGED_AC : 0);
        intent.putExtra("temperature", temperature);
        intent.putExtra("voltage", 4100);
        app.sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The notification's content as the status bar would inflate it, or null when none shows. */
    private View notice() {
        Notification notification = shadowOf(manager).getNotification(10002);
        // contentView is the RemoteViews the service built; applying it inflates the layout the
        // way the status bar would.
        return notification == null ? null : notification.contentView.apply(app, null);
    }

    private static String text(View notice, int id) {
        return ((TextView) notice.findViewById(id)).getText().toString();
    }

    private static int image(View notice, int id) {
        // Compares by drawable resource id, which the Robolectric shadow records when a drawable
        // is created from a resource.
        return shadowOf(((ImageView) notice.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Time left as the notification shows it: hours (hidden when 0) and minutes, two digits. */
    private static void assertTimeLeft(View notice, long minutes) {
        // For example, 63 minutes must show hours "01" and minutes "03", while 45 minutes hide the
        // hours view and show "45".
        int hoursVisibility = notice.findViewById(R.id.status_bar_remain_time).getVisibility();
        if (minutes / 60 == 0) {
            assertEquals(View.GONE, hoursVisibility);
        } else {
            assertEquals(View.VISIBLE, hoursVisibility);
            assertEquals(String.format("%02d", minutes / 60), text(notice, R.id.status_bar_remain_time));
        }
        assertEquals(String.format("%02d", minutes % 60), text(notice, R.id.status_bar_remain_time2));
    }

    @Test
    public void batteryBroadcastsUpdateTextsAndIcons() {
        // 37 % while charging at 315 tenths of a degree: 63 percent are left to charge, so the
        // expected minutes are 63 times the charge time per percent, and the temperature shows as
        // 31°C.
        battery(37, BatteryManager.BATTERY_STATUS_CHARGING, 315);
        View notice = notice();
        assertEquals(app.getString(R.string.charging), text(notice, R.id.tv_status));
        assertTimeLeft(notice, BatteryCapacityUtil.getChargeTimePerPercent(true) * 63L);
        assertEquals("37%", text(notice, R.id.tv_level));
        assertEquals("31°C", text(notice, R.id.tv_temp));
        assertEquals(R.drawable.ic_item_battery_level_3, image(notice, R.id.img_battery));
        assertEquals(R.drawable.ic_item_temp_4, image(notice, R.id.img_temp));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.img_temp_status).getVisibility());
        // The small icon is the number drawable that matches the level.
        assertEquals(R.drawable.number_37, shadowOf(manager).getNotification(10002).icon);

        // While discharging, the minutes left are the 82 percent times the discharge time per
        // percent.
        battery(82, BatteryManager.BATTERY_STATUS_DISCHARGING, 452);
        notice = notice();
        assertEquals(app.getString(R.string.left), text(notice, R.id.tv_status));
        assertTimeLeft(notice, BatteryCapacityUtil.getDischargeTimePerPercent(app) * 82L);
        assertEquals("82%", text(notice, R.id.tv_level));
        assertEquals(R.drawable.ic_item_battery_level_4, image(notice, R.id.img_battery));
        assertEquals(R.drawable.ic_item_temp_3, image(notice, R.id.img_temp));
        assertEquals(R.drawable.number_82, shadowOf(manager).getNotification(10002).icon);

        // Full and charging: the trickle countdown takes the minutes, then "full" once it ended.
        battery(100, BatteryManager.BATTERY_STATUS_FULL, 300);
        // The countdown broadcast's extra, 7, is shown padded to two digits.
        app.sendBroadcast(new Intent("update_countdown_action").putExtra("countdown_extra", 7));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("07", text(notice(), R.id.status_bar_remain_time2));
        // Set before the stop broadcast, so the text shown after that broadcast is the full-charge
        // one.
        AppUtils.putPreferenceValue(app, "config", "trickle_is_finish", true);
        app.sendBroadcast(new Intent("stop_trickle_action"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(app.getString(R.string.charge_full), text(notice(), R.id.status_bar_remain_time2));
        assertEquals(View.GONE, notice().findViewById(R.id.tv_desc2).getVisibility());
    }

    @Test
    public void clickTargetsOpenTheirScreensThroughTheSplash() {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        // The routes are checked for a user who is not new.
        AppUtils.putPreferenceValue(app, "config", "is_new_user", false);
        // Paired by index with screens below; the notification layout and the clean layout both
        // lead to the charge screen.
        int[] targets = {R.id.notice_root, R.id.notice_layout, R.id.clean_layout, R.id.img_power_mode, R.id.img_status_bar_saver};
        Class<?>[] screens = {MainActivity.class, ChargeActivity.class, ChargeActivity.class, PowerModeActivity.class, BatterySaverActivity.class};
        for (int i = 0; i < targets.length; i++) {
            while (shadowOf(app).getNextStartedActivity() != null) ;
            notice().findViewById(targets[i]).performClick();
            Intent clicked = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), clicked.getComponent().getClassName());
            assertEquals("toolbar", clicked.getStringExtra("from"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, clicked).setup().get();
            // 3.5 s of looper time lets the splash's delayed work run before its started
            // activities are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            Intent next;
            // Intents without a component are passed over until the one naming a screen comes up.
            do {
                next = shadowOf(splash).getNextStartedActivity();
            } while (next != null && next.getComponent() == null);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void switchTurnsItOffAndOnAndARestartedServiceKeepsItCurrent() {
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        // Past the service's own off-and-on refresh, one second after its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Off cancels the notification, and a later battery reading does not post it again.
        service.get().applyFastCharge(false);
        assertNull(shadowOf(manager).getNotification(10002));
        battery(61, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        assertNull(shadowOf(manager).getNotification(10002));
        // Turning it back on posts the notification with the last reading, 61 %.
        service.get().applyFastCharge(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("61%", text(notice(), R.id.tv_level));

        // A service created again in the same process gets a notifier that follows the battery.
        service.destroy();
        // Destroying the service removes the notification.
        assertNull(shadowOf(manager).getNotification(10002));
        service = Robolectric.buildService(PowerFastChargeService.class).create();
        // A reading after the new create must post a current notification that shows 62 %.
        battery(62, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        assertNotNull(notice());
        assertEquals("62%", text(notice(), R.id.tv_level));
    }
}
