/*
 * Checks the unlock clean that PowerFastChargeService starts after USER_PRESENT. The ProcessMemory
 * shadow, installed through @Config, makes ActivityManager report a set private-dirty size for
 * each pid. The test installs one app package with a running process. unlock() broadcasts
 * USER_PRESENT, advances 3 s and returns the activity started, if any. Remote states set through
 * AppUtils choose whether anything opens and, once the clean has faded, whether the finish screen
 * or the ad dialog follows.
 */
package com.quavilia.battery.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.quavilia.battery.lock.LockWindowViewTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.text.format.Formatter;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.service.PowerFastChargeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The unlock clean PowerFastChargeService opens 3 s after USER_PRESENT: it stops the running apps
 * by package name, fades, then opens the finish screen (remote isout state 0) or shows the unlock
 * ad in a dialog. Remote state 2 and a second unlock within 10 s open nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnLockCleanActivityTest.ProcessMemory.class)
public class UnLockCleanActivityTest {

    /** The host has no process memory figures; a phone gives them by pid, in kB. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        /**
         * Static and never cleared here, so entries persist across tests in this JVM; values are
         * in kB, keyed by pid.
         */
        public static final Map<Integer, Integer> KB_BY_PID = new HashMap<>();

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // Returns one MemoryInfo for each requested pid, in the same order.
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                // A pid with no entry reports 0 kB.
                infos[i].otherPrivateDirty = KB_BY_PID.getOrDefault(pids[i], 0);
            }
            return infos;
        }
    }

    /**
     * The package name differs from the label "Game", so the assertion can tell which of the two
     * was used.
     */
    private static final String GAME = "com.example.game";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the ActivityManager whose shadow is ProcessMemory.
     */
    private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

    private Intent unlock() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(3000);
        // Returns null when nothing was started; each call consumes the activity it returns.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void unlockStopsRunningAppsByPackageThenShowsTheFinishScreenOrTheAd() throws InterruptedException {
        // Waiting for the config reply first keeps it from overwriting the remote states set
        // below.
        LockWindowViewTest.awaitStartReport();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(game);
        // One process, pid 4242, running the game's package.
        shadowOf(am).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(GAME, 4242, new String[]{GAME})));
        // 150 * 1024 kB is 150 MiB.
        ProcessMemory.KB_BY_PID.put(4242, 150 * 1024);
        AppUtils.setBoostCharging(app, true);
        ServiceController<PowerFastChargeService> service = Robolectric.buildService(PowerFastChargeService.class).create();
        // The service is destroyed even if an assertion fails.
        try {
            AppUtils.setRemoteUnlockState(app, 2);
            assertNull("remote state 2 opens nothing", unlock());
            AppUtils.setRemoteUnlockState(app, 0);
            AppUtils.setRemoteIsoutState(app, 0);
            Intent open = unlock();
            assertEquals(UnLockCleanActivity.class.getName(), open.getComponent().getClassName());
            // This USER_PRESENT comes only 3 s after the last one, inside the 10 s window, so
            // nothing opens.
            assertNull("once in 10 s", unlock());

            // setup runs the create, start and resume steps, which is where the clean begins.
            UnLockCleanActivity clean = Robolectric.buildActivity(UnLockCleanActivity.class, open).setup().get();
            // The shadow records the last package passed to killBackgroundProcesses, and it must
            // be GAME, not the label.
            assertEquals("stopped by package name, not label", GAME, shadowOf(am).getBackgroundPackage());
            // After the 3 s fade the clean finishes and starts the finish screen.
            idle(3000);
            assertTrue(clean.isFinishing());
            Intent finish = shadowOf(app).getNextStartedActivity();
            UnlockCleanFinishActivity done = Robolectric.buildActivity(UnlockCleanFinishActivity.class, finish).setup().get();
            assertEquals(app.getString(R.string.unlock_accelerate_title),
                    ((TextView) done.findViewById(R.id.detail_title)).getText().toString());
            assertEquals(app.getString(R.string.detail_no_items),
                    ((TextView) done.findViewById(R.id.tv_detail)).getText().toString());
            // 150 * 1024 kB from the shadow is 157,286,400 bytes, formatted the way the screen
            // formats it.
            assertEquals("the memory the stopped game held", Formatter.formatFileSize(app, 150L * 1024 * 1024),
                    ((TextView) done.findViewById(R.id.tv_detail_size)).getText().toString());

            // Other isout states show the unlock ad here; its close ends the screen.
            AppUtils.setRemoteIsoutState(app, 1);
            // The same launch intent is reused, now under isout state 1.
            clean = Robolectric.buildActivity(UnLockCleanActivity.class, open).setup().get();
            idle(3000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The ad dialog is showing, and the screen stays open until the ad is closed.
            assertTrue(dialog.isShowing() && !clean.isFinishing());
            dialog.findViewById(R.id.ad_close_btn).performClick();
            assertTrue(clean.isFinishing());
        } finally {
            // Destroying the service stops it from reacting to later tests' broadcasts.
            service.destroy();
        }
    }
}
