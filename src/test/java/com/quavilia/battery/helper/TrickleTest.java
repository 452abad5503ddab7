package com.quavilia.battery.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.ChargeActivity;
import com.quavilia.battery.service.PowerFastChargeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * The 15-minute trickle stage that PowerFastChargeService's TrickleController runs at 100 %: its
 * countdown reaches the charging screen, ends in "fully charged" and does not start again while
 * the phone stays full; an unplug, a drop below 100 % and the service's end stop it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrickleTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PowerFastChargeService> service = Robolectric.buildService(PowerFastChargeService.class).create();

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    private void battery(int level, boolean plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
                .putExtra("status", plugged ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra("plugged", plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void minutes(long n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(n));
    }

    private static String shown(Activity screen) {
        return ((TextView) screen.findViewById(R.id.battery_temperature_text)).getText().toString();
    }

    private boolean finished() {
        return (Boolean) AppUtils.getPreferenceValue(app, "config", "trickle_is_finish", Boolean.class, false);
    }

    @Test
    public void countdownRunsAtFullAndEndsOnce() {
        Activity screen = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        battery(100, true);
        assertTrue(service.get().isMonitoring());
        assertEquals("15", shown(screen));
        minutes(1);
        assertEquals("14", shown(screen));

        // Unplugged and plugged in again at 100 %: the countdown starts over.
        battery(100, false);
        assertFalse(service.get().isMonitoring());
        battery(100, true);
        assertEquals("15", shown(screen));

        // A drop below 100 % replaces the running countdown; the old one never ends the stage.
        minutes(10);
        battery(99, true);
        battery(100, true);
        minutes(6);
        assertFalse(finished());
        assertEquals("09", shown(screen));

        minutes(9);
        assertTrue(finished());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.battery_voltage_text).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.charging_status_layout).getVisibility());
        // Still full: no new countdown.
        battery(100, true);
        minutes(1);
        assertEquals(1, AppUtils.getPreferenceValue(app, "config", "trickle_TIME", Integer.class, 15));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.battery_voltage_text).getVisibility());

        // The service's end stops a running countdown.
        battery(99, true);
        battery(100, true);
        service.destroy();
        service = null;
        minutes(16);
        assertFalse(finished());
    }
}
