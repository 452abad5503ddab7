/*
 * Tests the power-mode screen reached through the main screen's tile, against a database seeded
 * with two modes before each test and released after it. Rows are read by laying the list out by
 * hand and taking its children, and each row's badge drawable shows which mode is current. The
 * apply test first sets the phone's brightness, timeout, sync and Wi-Fi, then checks each of them
 * against the chosen mode after Apply. The smart-mode test checks the seek bar, the "config"
 * preferences and the broadcast the switch sends, then a new screen that reads them back.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.db.DaoSaverMode;
import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.view.ModeActivateDialog;
import com.quavilia.battery.view.SeekBarIndicated;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The power-mode screen as the main screen's tile opens it: the mode list (tapping a mode not in
 * use applies it and marks it current; one in use only shows its settings) and the smart-mode page
 * (switch and percentage kept in config).
 */
@RunWith(RobolectricTestRunner.class)
public class PowerModeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = app.getContentResolver();
    private DaoSaverMode dao;

    @Before
    public void seedModes() {
        // Clears the static helper so that getHelper builds a new one for this test's application
        // instead of reusing one from an earlier test.
        ReflectionHelpers.setStaticField(OrmDBHelper.class, "helper", null);
        // The lookups by id below rely on insertion order: the deep mode gets id 1 and the daily
        // mode id 2.
        dao = OrmDBHelper.getHelper(app).getSaverModeBeanDao();
        // As PowerFastChargeService seeds them: id 1 the deep (prolong) mode, id 2 the daily one in use.
        ItemPowerMode deep = new ItemPowerMode();
        // Lightness 20 and timeout 15 are what the apply test expects on the phone afterwards: 20
        // % brightness and a 15 000 ms timeout.
        deep.lightness = 20;
        deep.timeOut = 15;
        deep.isWiFi = true;
        deep.modeName = "Deep mode";
        dao.insert(deep);
        ItemPowerMode daily = new ItemPowerMode();
        // Only the daily mode starts in use, so the badge marks row 1.
        daily.isUsed = true;
        daily.timeOut = 60;
        daily.isAutoSync = true;
        daily.isBluetooth = true;
        daily.modeType = 1;
        daily.modeName = "Daily mode";
        dao.insert(daily);
    }

    @After
    public void closeDb() {
        // Releases the database helper after each test; seedModes clears the static reference
        // again before the next one.
        OrmDBHelper.forceRelease();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the main screen's power-mode tile and starts what it asks for. */
    private PowerModeActivity openFromMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Going through the tile means the screen gets the intent the tile builds rather than a
        // hand-made one.
        main.findViewById(R.id.power_mode_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PowerModeActivity.class.getName(), next.getComponent().getClassName());
        PowerModeActivity activity = Robolectric.buildActivity(PowerModeActivity.class, next).setup().get();
        idle();
        return activity;
    }

    private static View row(ListView list, int position) {
        // No window draws the list, so it is measured and laid out at 1080x1920 by hand before it
        // has child views; getChildAt counts visible children, which match adapter positions while
        // the first row is at the top.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static void tapRow(ListView list, int position) {
        // The row's position doubles as its id; the idle lets any dialog or toast the click posts
        // appear.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    private static int badgeOf(ListView list, int position) {
        // The drawable the badge background was made from tells a selected row from one not
        // selected.
        return shadowOf(row(list, position).findViewById(R.id.listItemBadge).getBackground()).getCreatedFromResId();
    }

    @Test
    public void bothPagesShowAndTheTabsSwitchThem() {
        PowerModeActivity activity = openFromMainScreen();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.power_mode_pager);
        ListView list = (ListView) activity.findViewById(R.id.mode_list);
        // Two modes were seeded, so there are exactly two rows, titled from string resources
        // rather than from the seeded mode names.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.title_power_saving_mode),
                ((TextView) row(list, 0).findViewById(R.id.listItemTitle)).getText().toString());
        assertEquals(activity.getString(R.string.title_intelligent_mode),
                ((TextView) row(list, 1).findViewById(R.id.listItemTitle)).getText().toString());
        assertEquals("the daily mode is the one in use", R.drawable.selected_value, badgeOf(list, 1));
        assertEquals(R.drawable.not_selected_value, badgeOf(list, 0));

        activity.findViewById(R.id.power_mode_tab_smart).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // The selected tab takes tab_text_color2 and the other tab takes tab_text_color1.
        assertEquals(activity.getResources().getColor(R.color.tab_text_color2),
                ((TextView) activity.findViewById(R.id.power_mode_tab_smart)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.tab_text_color1),
                ((TextView) activity.findViewById(R.id.power_mode_tab_modes)).getCurrentTextColor());

        activity.findViewById(R.id.power_mode_tab_modes).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void choosingAModeAppliesItsSettingsAndMarksItCurrent() {
        // The phone: automatic brightness, screen off after a minute, auto-sync on, Wi-Fi off.
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        ContentResolver.setMasterSyncAutomatically(true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // Each of these phone settings differs from the deep mode, so every change shows after
        // Apply, and a cancelled dialog must leave the 60000 ms timeout as it was.
        PowerModeActivity activity = openFromMainScreen();
        ListView list = (ListView) activity.findViewById(R.id.mode_list);

        // Cancel leaves everything as it was.
        tapRow(list, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A mode not in use opens the activation dialog with its Apply and Cancel buttons.
        assertTrue(dialog instanceof ModeActivateDialog);
        dialog.findViewById(R.id.btn_mode_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(dao.getSaverModeBeanById(1).isUsed);
        assertEquals(60000, Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 0));

        tapRow(list, 0);
        dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the mode's lightness as a percentage, 20 from the seed.
        assertEquals("20%", valueOf(dialog, R.id.tab_lightness));
        dialog.findViewById(R.id.btn_mode_apply).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        // Brightness is scaled from percent to the system range of 0 to 255: 20 * 255 / 100 = 51
        // in integer arithmetic.
        assertEquals(20 * 255 / 100, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 0));
        // A mode timeout of 15 becomes 15 000 ms on the phone.
        assertEquals(15000, Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertTrue(((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertEquals(activity.getString(R.string.mode_switch_done), ShadowToast.getTextOfLatestToast());
        // Applying moves the in-use flag from id 2 to id 1 in the database, and the row badges
        // swap with it.
        assertTrue(dao.getSaverModeBeanById(1).isUsed);
        assertFalse(dao.getSaverModeBeanById(2).isUsed);
        assertEquals(R.drawable.selected_value, badgeOf(list, 0));
        assertEquals(R.drawable.not_selected_value, badgeOf(list, 1));

        // The mode in use only shows its settings, which now match the phone.
        tapRow(list, 0);
        dialog = ShadowDialog.getLatestDialog();
        // A mode already in use opens a plain details dialog, with its apply row hidden.
        assertFalse(dialog instanceof ModeActivateDialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_mode_apply).getVisibility());
        TextView timeout = (TextView) dialog.findViewById(R.id.tab_timeout).findViewById(R.id.power_value);
        assertEquals("15" + activity.getString(R.string.seconds), timeout.getText().toString());
        // With the phone's timeout now equal to the mode's, the value must not be drawn in
        // pm_grey.
        assertTrue(timeout.getCurrentTextColor() != activity.getResources().getColor(R.color.pm_grey));
    }

    private static String valueOf(Dialog dialog, int row) {
        // Reads the power_value text inside one row of the dialog.
        return ((TextView) dialog.findViewById(row).findViewById(R.id.power_value)).getText().toString();
    }

    @Test
    public void theSmartSwitchAndPercentageAreKept() {
        PowerModeActivity activity = openFromMainScreen();
        activity.findViewById(R.id.power_mode_tab_smart).performClick();
        idle();
        // With nothing stored yet, the smart-mode percentage shows 40 %.
        assertEquals("40%", ((TextView) activity.findViewById(R.id.smart_mode_value_text)).getText().toString());

        SeekBar bar = (SeekBar) ((SeekBarIndicated) activity.findViewById(R.id.smart_mode_seekbar)).getChildAt(0);
        // The bar's maximum is 40; setting progress 20 shows 30 % and writes 30 to
        // "smart_mode_percent" right away.
        assertEquals(40, bar.getMax());
        bar.setProgress(20);
        assertEquals("30%", ((TextView) activity.findViewById(R.id.smart_mode_value_text)).getText().toString());
        assertEquals(30, AppUtils.getPreferenceValue(app, "config", "smart_mode_percent", Integer.class, 0));

        // Tapping the container turns smart mode off: it stores false, makes the shadow view
        // invisible and sends broadcast_smart_mode_off.
        activity.findViewById(R.id.smart_mode_container).performClick();
        assertEquals(false, AppUtils.getPreferenceValue(app, "config", "smart_mode_off_on", Boolean.class, true));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.smart_mode_shadow).getVisibility());
        // The last broadcast the application recorded is the one the switch just sent.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("broadcast_smart_mode_off", sent.getAction());

        // A new screen shows what was kept.
        ActivityController<PowerModeActivity> again = Robolectric.buildActivity(PowerModeActivity.class).setup();
        idle();
        again.get().findViewById(R.id.power_mode_tab_smart).performClick();
        idle();
        // Built without the tile's intent, the new screen still shows 30 % and the off icon, both
        // read from the stored config.
        assertEquals("30%", ((TextView) again.get().findViewById(R.id.smart_mode_value_text)).getText().toString());
        assertEquals(R.drawable.smart_mode_off, shadowOf(((ImageView) again.get()
                .findViewById(R.id.smart_mode_status_icon)).getDrawable()).getCreatedFromResId());
    }
}
