/*
 * Exercises AppUtils' static helpers against the Robolectric application, which is the app's own
 * SupperBatteryApplication. Values are written with putPreferenceValue or the named setters and
 * read back through getPreferenceValue or the named getters, which shows which setters share a
 * key. The ad show counter keeps counts by network name until resetAdShowCounts clears them. The
 * permission guide and the shortcut are checked through the activities and broadcasts that the
 * shadow application recorded.
 */
package com.quavilia.battery.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.lock.PopPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

/**
 * AppUtils: typed preferences, the switches one key serves under several names, the ad show
 * counter, the permission guide and the shortcut.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationStartsInItsMainProcess() {
        // Robolectric builds the manifest's application class, and its instance field points at
        // that object.
        assertTrue(app instanceof SupperBatteryApplication);
        assertEquals(app, SupperBatteryApplication.instance);
        // In the main process, the process name equals the package name.
        assertEquals(app.getPackageName(), AppUtils.getCurrentProcessName(app));
        assertEquals(app.getPackageName(), AppUtils.getAppPackageName());
        // In this test build the channel reads as "default".
        assertEquals("default", AppUtils.getUmengChannel());
    }

    @Test
    public void typedPreferencesRoundTrip() {
        // Each type is stored and read back through its class token, and "config" and "db" are
        // separate stores.
        AppUtils.putPreferenceValue(app, "config", "b", true);
        AppUtils.putPreferenceValue(app, "config", "i", 40);
        AppUtils.putPreferenceValue(app, "config", "l", 123456789012L);
        AppUtils.putPreferenceValue(app, "db", "s", "text");
        assertEquals(true, AppUtils.getPreferenceValue(app, "config", "b", Boolean.class, false));
        assertEquals(40, AppUtils.getPreferenceValue(app, "config", "i", Integer.class, 15));
        assertEquals(123456789012L, AppUtils.getPreferenceValue(app, "config", "l", Long.class, 0));
        assertEquals("text", AppUtils.getPreferenceValue(app, "db", "s", String.class, ""));
        // Unset keys give the default; an int 0 default for Long.class gives 0L, as callers cast to Long.
        assertEquals(15, AppUtils.getPreferenceValue(app, "config", "unset", Integer.class, 15));
        assertEquals(0L, AppUtils.getPreferenceValue(app, "config", "unset", Long.class, 0));
    }

    @Test
    public void switchesReadWhatTheConfigReplyAndTheScreensWrite() {
        // ScreenStateReceiver reads the boost switch by its key.
        assertFalse(AppUtils.isBoostCharging(app));
        AppUtils.setBoostCharging(app, true);
        // setBoostCharging writes the boost_charging key of "config", which isBoostCharging reads.
        assertEquals(true, AppUtils.getPreferenceValue(app, "config", "boost_charging", Boolean.class, false));

        // The server's apkClean is the autoclean state and the local switch.
        assertFalse(AppUtils.isLocalApkclean(app));
        AppUtils.setLocalApkcleanState(app, 1);
        // One stored value serves both getters: 1 reads as autoclean state 1 with the local switch
        // on, and 2 as state 2 with the switch off.
        assertEquals(1, AppUtils.getRemoteAutocleanState(app));
        assertTrue(AppUtils.isLocalApkclean(app));
        AppUtils.setLocalApkcleanState(app, 2);
        assertEquals(2, AppUtils.getRemoteAutocleanState(app));
        assertFalse(AppUtils.isLocalApkclean(app));

        // Shortcut wanted until the server says 0, under both names.
        assertTrue(AppUtils.isScEnabled(app));
        // isScEnabled and isShortcutEnabled read the same state: both are true before it is set
        // and false once it is 0.
        AppUtils.setRemoteScState(app, 0);
        assertFalse(AppUtils.isShortcutEnabled(app));

        // Intervals are kept per ad type, so setting type 4 to 45 leaves type 1 at its 0 default.
        assertEquals(0L, AppUtils.getAdReqInterval(app, 4));
        AppUtils.setAdReqInterval(app, 4, 45L);
        assertEquals(45L, AppUtils.getAdReqInterval(app, 4));
        assertEquals(0L, AppUtils.getAdReqInterval(app, 1));
    }

    @Test
    public void adShowsAreCountedPerNetworkUntilReset() {
        // The counter is called without a context, and counts are kept separately for each network
        // name.
        AppUtils.incrementAdShowCount("facebook");
        AppUtils.incrementAdShowCount("facebook");
        AppUtils.incrementAdShowCount("admob");
        assertEquals(2, AppUtils.getAdShowCount("facebook"));
        assertEquals(1, AppUtils.getAdShowCount("admob"));
        AppUtils.resetAdShowCounts();
        assertEquals(0, AppUtils.getAdShowCount("facebook"));
        assertEquals(0, AppUtils.getAdShowCount("admob"));
    }

    @Test
    public void permissionGuideOpensOnlyWhileOverlayIsMissing() {
        ShadowApplication shadowApp = shadowOf(app);
        ShadowSettings.setCanDrawOverlays(false);
        // With overlays refused, handlePermissionGuide returns true and starts two activities: the
        // hint screen and the system overlay settings.
        assertTrue(AppUtils.handlePermissionGuide(app));
        Intent hint = shadowApp.getNextStartedActivity();
        Intent settings = shadowApp.getNextStartedActivity();
        // The test does not fix the order in which the two starts are popped, so they are swapped
        // when the first one read is the settings intent.
        if (!Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(settings.getAction())) {
            Intent swap = hint;
            hint = settings;
            settings = swap;
        }
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals(PopPermissionActivity.class.getName(), hint.getComponent().getClassName());

        ShadowSettings.setCanDrawOverlays(true);
        // Once overlays are allowed, it returns false and starts nothing.
        assertFalse(AppUtils.handlePermissionGuide(app));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void shortcutTargetsTheShortcutScreen() {
        AppUtils.createShortcut(app, android.R.drawable.ic_menu_add);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent is the launcher's install request.
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        Intent target = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.quavilia.battery.activity.ShortcutActivity", target.getComponent().getClassName());
        // The default of true makes this check fail if the duplicate extra is missing, so the
        // shortcut must say false.
        assertFalse(install.getBooleanExtra("duplicate", true));
    }

    @Test
    public void installedLabelIsTakenOnce() {
        // The first take returns the stored label and removes it, so a second take gives null; the
        // removal prompt depends on this.
        AppUtils.storeInstallPackage(app, "com.example.game", "Game");
        assertEquals("Game", AppUtils.takeStoredPackageName(app, "com.example.game"));
        assertNull(AppUtils.takeStoredPackageName(app, "com.example.game"));
    }
}
