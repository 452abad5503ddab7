/*
 * Robolectric tests drive BatterySaverActivity from its scan to the result screen. setUp turns on
 * Bluetooth, sets a long screen timeout, manual high brightness and sync, so the saver finds
 * settings to change. runApps and install create fake installed packages and running processes
 * through the shadows. startAndScan polls the main looper until the scan yields an adapter or the
 * screen finishes. runUntilNextScreen advances the clock and draws frames until another activity
 * starts. listedApps and listedSettings read the scanned groups back, and the tests then check
 * what was stopped, changed and recorded.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import com.quavilia.battery.ads.AdListItem;
import com.quavilia.battery.ads.AdRatedItem;
import com.quavilia.battery.ads.DefaultValueList;
import com.quavilia.battery.ads.ValueHolder;
import com.quavilia.battery.db.DaoBattery;
import com.quavilia.battery.db.ItemBattery;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.db.TabBattery;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The battery saver: the scan lists the running third-party apps and the settings worth changing,
 * the run stops each app and changes each setting, then the result screen opens with the time
 * saved. Running apps are set up through the ActivityManager and PackageManager shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverActivityTest {

    /**
     * Third-party package names that do not exist until runApps or install adds them.
     */
    private static final String GAME = "com.example.game";
    private static final String CHAT = "com.example.chat";
    private static final String VENDOR = "com.example.vendor";

    /**
     * Filled anew before each test and used by every test and helper.
     */
    private Application app;
    private ActivityManager am;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        resolver = app.getContentResolver();
        // Settings the saver offers to change: Bluetooth on, 2 min timeout, bright, sync on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // 120000 ms is two minutes; the first test expects the saver to cut it to 30000.
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 230);
        // Master sync is a static switch on ContentResolver; settingsAlreadySaving turns it off
        // again.
        ContentResolver.setMasterSyncAutomatically(true);
    }

    /** Runs one process for each package, installing the ones not installed yet. */
    private void runApps(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Each package gets a distinct pid counting up from 2000; the values matter only for being
        // distinct.
        int pid = 2000;
        for (String pkg : packages) {
            // getPackageInfo throws for an unknown package, and only then is it installed without
            // a signature, so a package installed earlier with the platform signature keeps it.
            try {
                app.getPackageManager().getPackageInfo(pkg, 0);
            } catch (Exception notInstalled) {
                install(pkg, null);
            }
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, pid++, new String[] {pkg}));
        }
        // setProcesses replaces the whole list, so the argument order is the order the scan sees,
        // which the first test asserts as GAME then CHAT.
        shadowOf(am).setProcesses(processes);
    }

    /**
     * With a null signature the package has no signatures; the second test gives "android" and
     * VENDOR the same Signature so VENDOR counts as signed like the platform.
     */
    private void install(String pkg, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        if (signature != null) {
            info.signatures = new Signature[] {signature};
        }
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Lets the scan thread finish and the handler build the list (message 2, then 1). */
    private BatterySaverActivity startAndScan() throws InterruptedException {
        BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        // The scan runs on its own thread, so this sleeps for real, up to 500 rounds of 10 ms, and
        // idles the looper after each round to deliver the messages that thread posted. It stops
        // early once the adapter exists or the activity is finishing.
        for (int i = 0; i < 500 && activity.resultAdapter == null && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Either outcome counts, because with nothing to do the screen finishes without ever
        // building an adapter.
        assertTrue("scan finished", activity.resultAdapter != null || activity.isFinishing());
        return activity;
    }

    private static List<String> listedApps(BatterySaverActivity activity) {
        List<String> apps = new ArrayList<>();
        for (DefaultValueList group : activity.groups) {
            for (Object row : group.getItems()) {
                // Each row wraps an AdListItem in a ValueHolder; a type 0 row carries the apps in
                // items, and any other type is one setting.
                AdListItem item = (AdListItem) ((ValueHolder) row).getValue();
                if (item.type == 0) {
                    for (AdRatedItem app : item.items) {
                        apps.add(app.packageName);
                    }
                }
            }
        }
        return apps;
    }

    private static List<Integer> listedSettings(BatterySaverActivity activity) {
        List<Integer> codes = new ArrayList<>();
        for (DefaultValueList group : activity.groups) {
            for (Object row : group.getItems()) {
                AdListItem item = (AdListItem) ((ValueHolder) row).getValue();
                if (item.type != 0) {
                    // The first test expects the codes 2, 4, 3 and 5 in this order.
                    codes.add(item.type);
                }
            }
        }
        return codes;
    }

    /** Lets the screen run its steps until it opens the next screen (at most 30 s of clock). */
    private Intent runUntilNextScreen(BatterySaverActivity activity) {
        Intent next = null;
        // Up to 300 steps of 100 ms, so at most 30 s of looper clock. Each step advances the
        // clock, draws one frame and checks for a started activity.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The host draws no frames by itself; one drawn here at the clock's time runs the
            // grid's layout animation.
            View decor = activity.getWindow().getDecorView();
            // The frame's drawing time is set to the shadow clock's uptime so the animation moves
            // with the clock that idleFor advances.
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime",
                    SystemClock.uptimeMillis());
            decor.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
            // getNextStartedActivity takes the intent off the queue, so the loop ends on the first
            // screen started.
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the saver opened its next screen", next);
        return next;
    }

    @Test
    public void listsRunningAppsAndSettingsThenStopsAndChangesThem() throws Exception {
        runApps(GAME, CHAT);
        BatterySaverActivity activity = startAndScan();

        assertEquals(List.of(GAME, CHAT), listedApps(activity));
        // Bluetooth, brightness, screen timeout, sync (haptic feedback only up to API 19).
        assertEquals(List.of(2, 4, 3, 5), listedSettings(activity));

        Intent result = runUntilNextScreen(activity);

        assertEquals(SaverResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue("time saved", result.getLongExtra("save_time", 0) > 0);
        assertTrue(activity.isFinishing());
        for (String pkg : List.of(GAME, CHAT)) {
            assertTrue(pkg + " stopped", shadowOf(am).isPackageForceStopped(pkg));
        }
        // CHAT, listed second, is the last package handed to killBackgroundProcesses.
        assertEquals(CHAT, shadowOf(am).getBackgroundPackage());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // 30000 ms is thirty seconds.
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertTrue(BatteryCapacityUtil.isBrightnessOptimized(app));
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        // The stopped apps are recorded, so a scan in the next minutes leaves them out.
        JSONArray cache = new JSONArray(PrefsHelper.getPreferences(app).getString("save_battery_cache", ""));
        // The cache is a JSON array of records; the newest one, at the end, joins the stopped
        // packages with commas in the order they were listed.
        assertEquals(GAME + "," + CHAT, cache.getJSONObject(cache.length() - 1).getString("key_package"));
    }

    @Test
    public void leavesOutSystemWhitelistedProtectedAndRecentlyStoppedApps() throws Exception {
        // Only the equality of this signature between the two packages matters.
        Signature platform = new Signature("0a0b0c");
        install("android", platform);
        install(VENDOR, platform);
        runApps(GAME, CHAT, "com.google.android.gms", app.getPackageName(), VENDOR);
        // Three records: one with a time but no packages, GAME stopped ten minutes ago, CHAT one
        // minute ago. The test needs a cutoff longer than one minute and shorter than ten.
        long now = System.currentTimeMillis();
        JSONArray cache = new JSONArray()
                .put(new JSONObject().put("key_time", now))
                .put(new JSONObject().put("key_time", now - 10 * 60000).put("key_package", GAME))
                .put(new JSONObject().put("key_time", now - 60000).put("key_package", CHAT));
        // commit writes at once, so the scan started next reads the cache.
        PrefsHelper.getPreferences(app).edit().putString("save_battery_cache", cache.toString()).commit();

        BatterySaverActivity activity = startAndScan();

        // Not listed: the platform-signed VENDOR, whitelisted gms, this app (protected) and CHAT,
        // stopped a minute ago. GAME was stopped 10 min ago; the record without packages is
        // skipped.
        assertEquals(List.of(GAME), listedApps(activity));
    }

    /** Leaves the saver no setting to change. */
    private void settingsAlreadySaving() {
        // Each line undoes one of the values setUp put in place.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        BatteryCapacityUtil.optimizeBrightness(app);
        ContentResolver.setMasterSyncAutomatically(false);
    }

    @Test
    public void withNothingToDoOpensTheResultAtOnce() throws Exception {
        settingsAlreadySaving();
        // Only this app's own process runs, and the scan leaves it out, so no apps are listed
        // either.
        runApps(app.getPackageName());

        BatterySaverActivity activity = startAndScan();

        // The result is already started once startAndScan returns, so the clock need not run on.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaverResultActivity.class.getName(), result.getComponent().getClassName());
        // A default of -1 makes a missing extra fail here instead of passing as 0.
        assertEquals(0, result.getLongExtra("save_time", -1));
    }

    @Test
    public void aStoppedAppCountsItsTimeWhileTheStatisticsTotalIsStillZero() throws Exception {
        settingsAlreadySaving();
        // Clearing the static helper makes getHelper build a fresh one for this test's
        // application.
        ReflectionHelpers.setStaticField(OrmDBHelper.class, "helper", null);
        DaoBattery dao = OrmDBHelper.getHelper().getBatteryBeanDao();
        // Two rows with no energy counted, one for uid -1 with an empty package and one for GAME,
        // so the statistics total is zero.
        for (ItemBattery battery : List.of(battery(-1, ""), battery(10050, GAME))) {
            dao.createOrUpdate(new TabBattery(battery));
        }
        runApps(GAME);

        Intent result = runUntilNextScreen(startAndScan());

        // Stopping GAME alone gives 20000 even though the total is zero.
        assertEquals(20000, result.getLongExtra("save_time", 0));
        // Releases the helper this test created.
        OrmDBHelper.forceRelease();
    }

    /** A statistics row with no energy counted yet. */
    private static ItemBattery battery(int uid, String pkg) {
        // All fields other than uid and packageName keep their defaults.
        ItemBattery battery = new ItemBattery();
        battery.uid = uid;
        battery.packageName = pkg;
        return battery;
    }

    @Test
    public void headerShowsLevelAndWhenTheBatteryRunsOut() throws Exception {
        // Level 50 on a scale of 100, discharging.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 50).putExtra("scale", 100).putExtra("voltage", 3900)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // Sticky, so the activity gets this intent as soon as it registers for battery changes.
        app.sendStickyBroadcast(battery);
        runApps(GAME);
        // Taken before the activity starts, so the expected end time is never later than the
        // activity's own start.
        long before = System.currentTimeMillis();

        BatterySaverActivity activity = startAndScan();
        // Lets delayed UI updates due within 1.6 s run before the header is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        assertEquals("50%", activity.totalText.getText().toString());
        // The remaining minutes are getFullChargeMinutes times the level of 50; if it returned 6,
        // that is 300 minutes, and the end falls five hours after before, within one minute.
        long minutes = BatteryCapacityUtil.getFullChargeMinutes(app) * 50L;
        long expected = before + minutes * 60000;
        assertTrue("runs out in " + minutes + " min", Math.abs(activity.estimatedEndTime - expected) < 60000);
        // The hint must end with the end time as HH:mm in the default time zone.
        String time = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(activity.estimatedEndTime));
        assertTrue(activity.hintText.getText().toString().endsWith(time));
        // The remaining capacity is taken at this broadcast's level.
        assertEquals((int) (activity.batteryCapacity * 50 / 100.0), activity.remainingMah);
    }
}
