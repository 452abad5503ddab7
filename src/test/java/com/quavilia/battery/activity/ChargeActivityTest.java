/*
 * Robolectric tests cover ChargeActivity while PowerFastChargeService runs. The service is created
 * for each test and destroyed after it. The battery helper sends a sticky ACTION_BATTERY_CHANGED
 * with a level out of 100, a status and a plug type, then idles the main looper so receivers
 * update the screen before the checks. stage checks that in each of the three reminder items the
 * green text and the visible flash agree, and returns the one active index. assertTime compares
 * the two time text views, joined with a colon, against a minute count formatted as hh:mm.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.service.PowerFastChargeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The charging screen with the background service running: the battery broadcasts move it through
 * its three stages with their titles, plug texts, stars and time to full; back leads to the main
 * screen for the notification and floating-window entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so each test gets its own created service, and
     * stopService destroys it.
     */
    private final ServiceController<PowerFastChargeService> service = Robolectric.buildService(PowerFastChargeService.class).create();

    @After
    public void stopService() {
        service.destroy();
    }

    private void battery(int level, int status, int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
                .putExtra("status", status).putExtra("plugged", plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stage whose text is green and whose star flashes, or -1 when none. */
    private static int stage(ChargeActivity activity) {
        int[] items = {R.id.charging_rate_reminder_item_1, R.id.charging_rate_reminder_item_2, R.id.charging_rate_reminder_item_3};
        int active = -1;
        for (int i = 0; i < 3; i++) {
            View item = activity.findViewById(items[i]);
            // A stage counts as green only when its text colour equals battery_text_green exactly.
            boolean green = ((TextView) item.findViewById(R.id.star_piece_text)).getCurrentTextColor() == activity.getColor(R.color.battery_text_green);
            boolean flashing = item.findViewById(R.id.star_piece_flash).getVisibility() == View.VISIBLE;
            assertEquals("stage " + i, green, flashing);
            if (green) {
                // A second green stage fails here, so at most one stage is active.
                assertEquals(-1, active);
                active = i;
            }
        }
        return active;
    }

    private static void assertTime(ChargeActivity activity, long minutes) {
        // The hours are read from levelText and the minutes from temperatureText; 125 minutes, for
        // example, must read "02:05".
        assertEquals(String.format("%02d:%02d", minutes / 60, minutes % 60), activity.levelText.getText() + ":" + activity.temperatureText.getText());
    }

    @Test
    public void batteryBroadcastsMoveTheScreenThroughItsStages() {
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        // Before any broadcast no stage is active.
        assertEquals(-1, stage(activity));

        battery(50, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(app.getString(R.string.charging_title), activity.titleText.getText().toString());
        assertEquals(app.getString(R.string.charge_type_ac), activity.chargeTimeText.getText().toString());
        assertEquals(0, stage(activity));
        // On AC at 50 %, the time to full is the AC minutes per percent times the 50 percent left.
        assertTime(activity, BatteryCapacityUtil.getMinutesPerPercent(true) * 50L);

        battery(85, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals(app.getString(R.string.charging_title), activity.titleText.getText().toString());
        assertEquals(app.getString(R.string.charge_type_usb), activity.chargeTimeText.getText().toString());
        assertEquals(1, stage(activity));
        // On USB at 85 %, it is the USB minutes per percent times the 15 percent left, and the
        // second stage is active.
        assertTime(activity, BatteryCapacityUtil.getMinutesPerPercent(false) * 15L);

        // Full: the trickle stage, its 15-minute countdown in the minutes.
        battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(app.getString(R.string.charging_complete), activity.titleText.getText().toString());
        assertEquals(2, stage(activity));
        assertEquals("00:15", activity.levelText.getText() + ":" + activity.temperatureText.getText());

        // Unplugged at 100 %: no stage, the time of use, not the countdown.
        battery(100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        assertEquals(app.getString(R.string.not_charging_title), activity.titleText.getText().toString());
        assertEquals(app.getString(R.string.charging_tips), activity.chargeTimeText.getText().toString());
        assertEquals(-1, stage(activity));
        // The time of use is getFullChargeMinutes times the level of 100.
        assertTime(activity, BatteryCapacityUtil.getFullChargeMinutes(app) * 100L);
    }

    @Test
    public void backLeadsToTheMainScreenOnlyFromNotificationAndFloatingWindow() {
        // A null "from" is stored as a null extra; only "toolbar" and "desktop" lead to the main
        // screen.
        for (String from : new String[] {"toolbar", "desktop", null}) {
            Intent start = new Intent(app, ChargeActivity.class).putExtra("from", from);
            ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class, start).setup().get();
            activity.findViewById(R.id.activity_layout_btn_back).performClick();
            assertTrue(activity.isFinishing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (from == null) {
                assertNull(next);
            } else {
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                // Masking checks that FLAG_ACTIVITY_CLEAR_TOP is set, whatever other flags the
                // intent carries.
                assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
    }
}
