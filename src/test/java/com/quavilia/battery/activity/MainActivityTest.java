/*
 * Checks the main screen in one long test: the warning count from running apps and the clean
 * cache, the battery card fed by sticky ACTION_BATTERY_CHANGED broadcasts, and each quick-setting
 * tile's tap, toast and icon. The TAPS table drives the tile loop; each entry is expanded into
 * resource names that are looked up by name, so the order of its entries follows the order of
 * states starting from Robolectric's default settings. The activity controller is kept so that
 * every tap can be followed by a pause and resume that reads the state back.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.PrefsHelper;
import com.quavilia.battery.view.WaveLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The main screen: battery card, quick-setting tiles and warning count. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Tile, icon after a tap, toast ("_x": tile_x), from Robolectric's settings on. */
    private static final String[] TAPS = {
        "power_mode _performance_icon _performance_msg", "power_mode _normal_icon _normal_msg",
        "wifi _icon_closed _closed_msg", "wifi _icon _opened_msg",
        "bluetooth _icon _opened_msg", "bluetooth _icon_closed _closed_msg",
        "sync _icon _opened_msg", "sync _icon_closed _closed_msg",
        "vibrate _icon vibration_opened_msg", "vibrate _icon_closed vibration_closed_msg",
        "screen_timeout _10min_icon _10min_msg", "screen_timeout _15s_icon _15s_msg",
        "screen_timeout _1min_icon _1min_msg",
        "brightness _icon_low _low_msg", "brightness _icon_medium _medium_msg",
        "brightness _icon_high _high_msg", "brightness _icon_manual _manual_msg",
        "auto_brightness _icon _opened_msg", "auto_brightness _icon_closed _closed_msg",
        "airplane _icon _opened_msg", "airplane _icon _opened_msg", "airplane _icon_closed _closed_msg",
    };

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so a misspelled entry
     * fails the later comparison rather than throwing here.
     */
    private int res(String name, String type) {
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int icon(MainActivity main, String tile) {
        // Reports which drawable resource the tile's icon was created from, found through the
        // "<tile>_icon" view id.
        return shadowOf(((ImageView) main.findViewById(res(tile + "_icon", "id"))).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cardTilesAndWarningCountFollowTheBatteryTheSettingsAndRunningApps() throws Exception {
        // Running apps not cleaned in the last 5 minutes add to the warnings.
        long now = System.currentTimeMillis();
        // a.chat was cleaned one minute ago and stays in the cache; a.old was cleaned ten minutes
        // ago, past the window, and should be dropped from the cache.
        PrefsHelper.getPreferences(app).edit().putString("save_battery_cache", "[{\"key_time\":" + (now - 60000)
                + ",\"key_package\":\"a.chat\"},{\"key_time\":" + (now - 600000) + ",\"key_package\":\"a.old\"}]").commit();
        var processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        for (String pkg : new String[] {"a.game", "a.chat", "a.old"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            // Pids 2000, 2001 and 2002 follow the list size, and each package is installed as well
            // so the package manager knows it.
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, 2000 + processes.size(), new String[] {pkg}));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The two apps not cleaned recently, a.game and a.old, add 2 to getWarningCount's value.
        String count = String.valueOf(main.getWarningCount() + 2);
        // Up to 300 rounds of a 10 ms sleep plus 100 ms of looper time; the sleeps give background
        // work real time to finish.
        for (int i = 0; i < 300 && !count.equals(text(main, R.id.warning_text)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(count, text(main, R.id.warning_text));
        String cache = PrefsHelper.getPreferences(app).getString("save_battery_cache", "");
        assertTrue(cache.contains("a.chat") && !cache.contains("a.old"));

        // Temperature 310 is in tenths of a degree and voltage 4100 in millivolts, shown as 31°C
        // and 4.1V; level 50 of scale 100 shows as 50.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100)
                .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_AC).putExtra("temperature", 310)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING).putExtra("voltage", 4100);
        app.sendStickyBroadcast(battery);
        // The wave rolls while charging (seen before a frame: Robolectric ends endless animations).
        shadowOf(Looper.getMainLooper()).runOneTask();
        var wave = (WaveLoadingView) main.findViewById(R.id.wave_loading_view);
        assertTrue(wave.isRunning());
        shadowOf(Looper.getMainLooper()).idle();
        // The cast applies before the division, so the capacity is halved in integer arithmetic: a
        // capacity of 3001.0 gives 1500.
        assertEquals("50 31°C 4.1V " + (int) BatteryCapacityUtil.getBatteryCapacity(app) / 2 + "mAh "
                + app.getString(R.string.charge_type_ac), text(main, R.id.battery_percent_text) + " "
                + text(main, R.id.charge_time_text) + " " + text(main, R.id.remain_time_text) + " "
                + text(main, R.id.health_text) + " " + text(main, R.id.voltage_text));
        assertEquals(50, wave.getProgressValue());

        // Unplugged at 40 %: the wave stops and the card shows the time of use left.
        app.sendStickyBroadcast(battery.putExtra("level", 40).putExtra("plugged", 0)
                .putExtra("status", BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Idling delivers the updated sticky broadcast before the wave and the card are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wave.isRunning());
        // usage_time_text is taken as hours and standby_text as minutes, so hours * 60 + minutes
        // must equal 40 times the discharge rate; with a rate of 9 that is 360, shown as 6 and 0.
        assertEquals(40 * BatteryCapacityUtil.getDischargeRate(app),
                Integer.parseInt(text(main, R.id.usage_time_text)) * 60 + Integer.parseInt(text(main, R.id.standby_text)));

        // A tap toasts and shows the new state, read back on resume; airplane waits 2 s between taps.
        for (int i = 0; i < TAPS.length; i++) {
            // Expands the "_x" shorthand: "wifi _icon _opened_msg" becomes ["wifi", "wifi_icon",
            // "wifi_opened_msg"], that is the tile, the expected drawable and the expected string.
            String[] t = TAPS[i].replace(" _", " " + TAPS[i].split(" ")[0] + "_").split(" ");
            // Runs only before the last airplane tap, waiting up to 99 rounds of 50 ms until
            // modeSwitchState leaves 0, because airplane taps are spaced 2 s apart.
            for (int w = 0; w < 99 && i == TAPS.length - 1 && main.modeSwitchState == 0; w++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Toast before = ShadowToast.getLatestToast();
            main.findViewById(res(t[0] + "_item", "id")).performClick();
            // The second-to-last entry, the repeated airplane tap, must raise no new toast; the
            // latest toast then still holds the opened text from the entry before, so the text
            // check passes too.
            assertEquals(TAPS[i], i != TAPS.length - 2, ShadowToast.getLatestToast() != before);
            assertEquals(TAPS[i], app.getString(res(t[2], "string")), ShadowToast.getTextOfLatestToast());
            assertEquals(TAPS[i], res(t[1], "drawable"), icon(main, t[0]));
            // Pause and resume make the screen read the settings back, so the icon has to survive
            // that refresh.
            controller.pause().resume();
            assertEquals(TAPS[i], res(t[1], "drawable"), icon(main, t[0]));
        }
        main.findViewById(R.id.nfc_item).performClick();
        // NFC and GPS tiles open the system settings pages instead of switching anything in place.
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        main.findViewById(R.id.gps_item).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
