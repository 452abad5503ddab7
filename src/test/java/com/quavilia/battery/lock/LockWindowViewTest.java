/*
 * Checks the charging overlay PowerFastChargeService puts in a window of its own. Before each test
 * the start report's thread is awaited, boost charging is switched on, and a fresh service is
 * created. The overlay is located by scanning every window root for the vp_contacts pager. Time
 * moves only when the test advances the paused main looper through idle. Each test ends by
 * broadcasting the finish action and destroying the service, so no overlay or one-at-a-time flag
 * leaks into the next test.
 */
package com.quavilia.battery.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.quavilia.battery.R;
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
import org.robolectric.shadows.ShadowResolveInfo;

import java.time.Duration;
import java.util.List;

/**
 * The boost-charging overlay PowerFastChargeService shows on a plug-in at the home screen or on
 * screen-on: clock, level, active card; a swipe unlocks (the unlock clean follows), a ringing
 * call, the finish broadcast or the tips' close take it away.
 */
@RunWith(RobolectricTestRunner.class)
public class LockWindowViewTest {

    /**
     * This package serves both as the resolved home activity and as the top task, so the service
     * sees the launcher in front.
     */
    private static final String HOME = "com.android.launcher";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PowerFastChargeService> service;

    /** A stats server's reply to the start's report (2 s in) sets the remote switches: await it. */
    static void awaitStartReport() throws InterruptedException {
        // Advancing 2 s lets the delayed report be posted. Its thread is then matched by simple
        // class name and joined for at most 20 s each, so a hung request cannot stall the suite.
        // The method is static because UnLockCleanActivityTest calls it too.
        idle(2000);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getSimpleName().equals("StatsUploadThread")) t.join(20000);
        }
    }

    @Before
    public void start() throws InterruptedException {
        awaitStartReport();
        // The switch must be on before create, since the service reads it as it starts.
        AppUtils.setBoostCharging(app, true);
        service = Robolectric.buildService(PowerFastChargeService.class).create();
    }

    /** The service's singletons and the overlay's one-at-a-time flag outlive a test. */
    @After
    public void stop() {
        // The finish broadcast closes any overlay a test left open, before the service goes away.
        send("com.bat.battery.action_finish_quick_charging");
        service.destroy();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task that falls due, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // One second covers the receivers and any work they schedule within that second.
        idle(1000);
    }

    /** The overlay's window, or null. */
    private static View overlay() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            // Only the overlay's layout contains vp_contacts, so the first root holding it is the
            // overlay.
            if (wm.getRootView(name).findViewById(R.id.vp_contacts) != null) return wm.getRootView(name);
        }
        // null lets tests assert that the overlay has closed.
        return null;
    }

    private static int color(View root, int card) {
        // The card's type_text colour shows whether that card is the active one.
        return ((TextView) root.findViewById(card).findViewById(R.id.type_text)).getCurrentTextColor();
    }

    private void call(int state) {
        // The shadow notifies call-state listeners, and idle(0) then runs what they posted without
        // advancing the clock.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
        idle(0);
    }

    @Test
    public void plugInOnHomeShowsTheOverlaySwipeUnlocksAndCallOrFinishCloseIt() {
        // A charger plugged in with the launcher in front.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME), ShadowResolveInfo.newResolveInfo("Home", HOME, "Launcher"));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(HOME, "Launcher");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // Level 85 of scale 100 is 85 %. Plugged 1 is BATTERY_PLUGGED_AC and status 2 is
        // BATTERY_STATUS_CHARGING.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 85)
                .putExtra("scale", 100).putExtra("plugged", 1).putExtra("status", 2));
        idle(1000);

        View root = overlay();
        assertNotNull("plug-in shows the overlay", root);
        // The clock shows two digits for hours and two for minutes.
        assertTrue(((TextView) root.findViewById(R.id.hour_t)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("85%", ((TextView) root.findViewById(R.id.percentage)).getText().toString());
        int green = app.getResources().getColor(R.color.color_green);
        // 85 % falls in the 80-99 band, so the trickle card is green and the fast card is not.
        assertEquals("80-99 % is the trickle card", green, color(root, R.id.trickle));
        assertFalse(green == color(root, R.id.fast));

        // Swiping to the empty page unlocks; the unlock clean follows 3 s later.
        ((ViewPager) root.findViewById(R.id.vp_contacts)).setCurrentItem(0);
        // After 3 s the overlay is gone and UnLockCleanActivity is the next activity started.
        idle(3000);
        assertNull(overlay());
        assertEquals(UnLockCleanActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Screen-on shows it again; a ringing call closes it and blocks it until idle.
        send(Intent.ACTION_SCREEN_ON);
        assertNotNull(overlay());
        // The call state changes without a broadcast; the listener alone closes the overlay.
        call(TelephonyManager.CALL_STATE_RINGING);
        assertNull("a ringing call closes it", overlay());
        // While the phone is still ringing, screen-on does not bring the overlay back.
        send(Intent.ACTION_SCREEN_ON);
        assertNull(overlay());
        // Once the call goes idle, the next screen-on shows the overlay again.
        call(TelephonyManager.CALL_STATE_IDLE);
        send(Intent.ACTION_SCREEN_ON);
        assertNotNull(overlay());
        send("com.bat.battery.action_finish_quick_charging");
        assertNull("the finish broadcast closes it", overlay());
    }

    @Test
    public void screenOnFollowsTheSwitchesAndTheTipsCloseTurnsBoostChargingOff() {
        // With boost charging off, screen-on shows nothing.
        AppUtils.setBoostCharging(app, false);
        send(Intent.ACTION_SCREEN_ON);
        assertNull("boost charging off", overlay());
        AppUtils.setBoostCharging(app, true);
        // Remote lock2 state 2 blocks the overlay even while boost charging is on; state 0 allows
        // it.
        AppUtils.setRemoteLock2State(app, 2);
        send(Intent.ACTION_SCREEN_ON);
        assertNull("remote state 2 never shows it", overlay());
        AppUtils.setRemoteLock2State(app, 0);
        send(Intent.ACTION_SCREEN_ON);
        View root = overlay();
        assertNotNull(root);

        // Unlock area -> detail link -> tips; cancel only hides them.
        View tips = root.findViewById(R.id.alert_layout);
        // Both rounds take the same path to open the tips, and only the closing button differs.
        for (int button : new int[]{R.id.cancel_btn, R.id.tips_close_btn}) {
            root.findViewById(R.id.unlock).performClick();
            root.findViewById(R.id.hide_detail).performClick();
            // Tapping the unlock area and then the detail link makes the tips visible.
            assertEquals(View.VISIBLE, tips.getVisibility());
            root.findViewById(button).performClick();
            assertEquals(View.GONE, tips.getVisibility());
            idle(0);
            // Cancel only hides the tips and leaves the overlay up; the tips' close also removes
            // the overlay.
            assertEquals(button == R.id.cancel_btn, overlay() != null);
        }
        // The close button of the tips also turns boost charging off.
        assertFalse(AppUtils.isBoostCharging(app));
    }
}
