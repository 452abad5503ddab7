/*
 * Checks the smart-mode reminder end to end. Each test seeds two power modes in a fresh database,
 * creates PowerFastChargeService, reads the SmartModeManager it leaves in a static field, sends
 * battery levels and catches the ModeSwitchActivity start. The reminder is then built from that
 * intent and its buttons are clicked. Their effects are read back from the mode table, the system
 * settings and the boost-charging preference. Tests differ in which mode is in use, the configured
 * percentage and whether smart mode is on.
 */
package com.quavilia.battery.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.ModeSwitchActivity;
import com.quavilia.battery.activity.SplashActivity;
import com.quavilia.battery.db.DaoSaverMode;
import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.service.PowerFastChargeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Smart mode at work: with PowerFastChargeService running, a battery level reaching the threshold
 * (falling to config/smart_mode_percent while the daily mode is in use, rising to 80 while the
 * prolong mode is) opens the reminder, whose buttons change the mode or open the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartModeManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DaoSaverMode dao;
    private ServiceController<PowerFastChargeService> service;

    @Before
    public void seedModes() {
        // Clearing the static helper makes getHelper build a database for this test's Application
        // rather than reuse an earlier one.
        ReflectionHelpers.setStaticField(OrmDBHelper.class, "helper", null);
        dao = OrmDBHelper.getHelper(app).getSaverModeBeanDao();
        // Inserted first, the deep mode is read back as id 1 and the daily mode as id 2; the tests
        // rely on this order.
        ItemPowerMode deep = new ItemPowerMode();
        deep.lightness = 20;
        deep.timeOut = 15;
        deep.modeName = "Deep mode";
        dao.insert(deep);
        ItemPowerMode daily = new ItemPowerMode();
        // Only the daily mode starts in use.
        daily.isUsed = true;
        daily.timeOut = 60;
        daily.modeType = 1;
        daily.modeName = "Daily mode";
        dao.insert(daily);
    }

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
        // Releases the helper so the next test's setup starts from a new database.
        OrmDBHelper.forceRelease();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private SmartModeManager startService() {
        service = Robolectric.buildService(PowerFastChargeService.class).create();
        // Runs the work the service posted to the main looper during create before the manager is
        // read.
        idle(0);
        return ReflectionHelpers.getStaticField(SmartModeManager.class, "instance");
    }

    /** Sends the levels as the system would and returns the reminder they opened, or null. */
    private Intent reminderAfter(int... levels) {
        for (int level : levels) {
            Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
            battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
            battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
            battery.putExtra(BatteryManager.EXTRA_PLUGGED, 0);
            battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
            app.sendBroadcast(battery);
            idle(0);
        }
        Intent reminder = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null
                    && ModeSwitchActivity.class.getName().equals(next.getComponent().getClassName())) {
                reminder = next;
            }
        }
        return reminder;
    }

    private static String text(ModeSwitchActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fallingToThePercentageOffersTheProlongModeAndChangeModeAppliesIt() {
        // A 30 % threshold; boost charging on hides the reminder's toggle row.
        AppUtils.putPreferenceValue(app, "config", "smart_mode_percent", 30);
        AppUtils.setBoostCharging(app, true);
        startService();
        assertNull("a first reading is only kept", reminderAfter(31));
        // Falling from 31 to exactly 30 opens the reminder, offering mode 1 (deep) while mode 2
        // (daily) is current.
        Intent intent = reminderAfter(30);
        assertNotNull(intent);
        assertEquals(1, intent.getLongExtra("mode_id", 0));
        assertEquals(2, intent.getLongExtra("current_mode_id", 0));

        ModeSwitchActivity reminder = Robolectric.buildActivity(ModeSwitchActivity.class, intent).setup().get();
        assertEquals(reminder.getString(R.string.on_exitapp_text) + ": 30%", text(reminder, R.id.reminder_condition_title_text));
        assertEquals(reminder.getString(R.string.mode_text) + ": Deep mode", text(reminder, R.id.reminder_mode_title_text));
        assertEquals("boost charging is on, so its row is not offered", View.GONE,
                reminder.findViewById(R.id.switch_mode_toggle_layout).getVisibility());
        assertEquals(View.GONE, reminder.findViewById(R.id.switch_mode_toggle_divider).getVisibility());

        reminder.findViewById(R.id.reminder_button_change_mode).performClick();
        assertTrue(reminder.isFinishing());
        assertTrue(dao.getSaverModeBeanById(1).isUsed);
        assertFalse(dao.getSaverModeBeanById(2).isUsed);
        ContentResolver cr = app.getContentResolver();
        // The deep mode's values are applied: timeOut 15 becomes 15000 ms, and lightness 20 % of
        // the 0 to 255 range gives 20 * 255 / 100 = 51.
        assertEquals(15000, Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertEquals(20 * 255 / 100, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 0));

        // Left alone, a reminder closes when its countdown has run out.
        ModeSwitchActivity unanswered = Robolectric.buildActivity(ModeSwitchActivity.class, intent).setup().get();
        // At 9 s the reminder is still open; by 10 s its countdown has closed it.
        idle(9000);
        assertFalse(unanswered.isFinishing());
        idle(1000);
        assertTrue(unanswered.isFinishing());
    }

    @Test
    public void risingTo80OffersTheDailyModeAndOpenAppOpensThePowerModes() {
        // Swaps the flags so the deep mode is in use; insert with the rows read back stores the
        // change.
        ItemPowerMode deep = dao.getSaverModeBeanById(1);
        deep.isUsed = true;
        dao.insert(deep);
        ItemPowerMode daily = dao.getSaverModeBeanById(2);
        daily.isUsed = false;
        dao.insert(daily);
        startService();
        // Rising from 79 to 80 opens the reminder, offering mode 2, the daily mode.
        Intent intent = reminderAfter(79, 80);
        assertNotNull(intent);
        assertEquals("80%", intent.getStringExtra("condition"));
        assertEquals(2, intent.getLongExtra("mode_id", 0));

        ModeSwitchActivity reminder = Robolectric.buildActivity(ModeSwitchActivity.class, intent).setup().get();
        View toggleRow = reminder.findViewById(R.id.switch_mode_toggle_layout);
        assertEquals(View.VISIBLE, toggleRow.getVisibility());
        ImageView toggle = (ImageView) reminder.findViewById(R.id.switch_mode_toggle_btn);
        // Each click flips the boost-charging preference and the button image, so two clicks leave
        // it off again.
        toggle.performClick();
        assertTrue(AppUtils.isBoostCharging(app));
        assertEquals(R.drawable.switch_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertFalse(AppUtils.isBoostCharging(app));

        reminder.findViewById(R.id.reminder_button_open_app).performClick();
        Intent splash = shadowOf(reminder).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("mode_switch", splash.getStringExtra("from"));
        // The splash is started in a cleared task.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The reminder finishes within 500 ms of the click.
        idle(500);
        assertTrue(reminder.isFinishing());
        assertTrue("opening the app changes no mode", dao.getSaverModeBeanById(1).isUsed);
    }

    @Test
    public void onlyTheExactLevelWithSmartModeOnOpensTheReminder() {
        // Smart mode starts enabled when no preference is set.
        SmartModeManager manager = startService();
        assertTrue(manager.enabled);
        // Levels are matched exactly, so skipping over 40 opens nothing.
        assertNull("40 is passed over, never reached", reminderAfter(42, 41, 39));
        assertNull("rising to 80 needs the prolong mode in use", reminderAfter(79, 80));

        // The running manager picks up smart mode switched off through its preference; it then
        // opens no reminder at 40 and stops watching.
        AppUtils.putPreferenceValue(app, "config", "smart_mode_off_on", false);
        assertNull(reminderAfter(41, 40));
        assertFalse("smart mode off stops the level watch", manager.enabled);
    }
}
