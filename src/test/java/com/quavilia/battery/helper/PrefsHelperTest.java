package com.quavilia.battery.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Values written through one helper are read through another: the preference files.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void readersSeeTheFilesTheWritersUse() {
        // BatteryNotifier writes the switch PowerFastChargeService reads.
        PrefsHelper.getNotificationPrefs(app).edit().putBoolean("notification", false).commit();
        assertFalse(PrefsHelper.getPrefs(app).getBoolean("notification", true));
        // The trickle countdown writes through AppUtils into "config"; BatteryNotifier reads it here.
        AppUtils.putPreferenceValue(app, "config", "trickle_is_finish", true);
        assertTrue(PrefsHelper.getTricklePrefs(app).getBoolean("trickle_is_finish", false));
    }
}
