/*
 * Opens the settings screen through the main screen's menu and checks that each switch takes
 * effect where it is read: the lock overlay's clock format, the floating-ball service, and the
 * charge service's notification under id 10002. The service is created inside a test and destroyed
 * in the @After step, so its broadcasts and notification do not carry over to the next test. The
 * version tip is driven by remote config values that AppUtils sets before the screen opens.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.lock.LockWindowView;
import com.quavilia.battery.service.PowerFastChargeService;
import com.quavilia.battery.service.WindowService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Settings from the main screen's menu: switches reach their readers; update tip; About. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private ServiceController<PowerFastChargeService> service;

    @After
    public void stopService() {
        // Null when the test never started the service.
        if (service != null) service.destroy();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The notification switch is handled on an EventBus thread. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep and 10 ms of looper time, then asserts, so a handler
        // that never runs fails here rather than at a later step.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private SettingActivity openFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    private static ServiceController<PowerFastChargeService> start() {
        // Only onCreate is run; the tests rely on it to post the notification and to start the
        // ball when that setting is on.
        return Robolectric.buildService(PowerFastChargeService.class).create();
    }

    private static SettingActivity reopen() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Drains started services; true if the ball was one. */
    private boolean ballStarted() {
        boolean found = false;
        // Each read removes a started service from the shadow's queue, so a later call sees only
        // services started after this one.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            found |= i.getComponent().getClassName().equals(WindowService.class.getName());
        }
        return found;
    }

    private boolean shown() {
        return shadowOf(manager).getNotification(10002) != null;
    }

    @Test
    public void eachSwitchReachesItsReader() throws Exception {
        service = start();
        // A sticky broadcast at level 60 of 100 gives the service a battery state, and 1600 ms of
        // looper time lets it post the notification.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60).putExtra("scale", 100));
        idle(1600);
        assertTrue(shown());

        SettingActivity settings = openFromMenu();
        CheckBox clock = (CheckBox) settings.findViewById(R.id.setting_time_format_check);
        CheckBox ball = (CheckBox) settings.findViewById(R.id.setting_floating_ball_check);
        CheckBox notice = (CheckBox) settings.findViewById(R.id.setting_notification_check);

        // The lock overlay's clock: 12-hour with AM/PM, 24-hour again at the next tick.
        clock.performClick();
        // Built after the first tap, the overlay reads the 12-hour choice while it sets up, so
        // AM/PM is visible.
        LockWindowView lock = new LockWindowView(app);
        lock.setupPager();
        lock.addToWindow();
        View amPm = lock.findFirstPageView(R.id.am_pm_t);
        assertEquals(View.VISIBLE, amPm.getVisibility());
        clock.performClick();
        // The second tap takes effect only at the next time tick, which hides AM/PM again.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertEquals(View.GONE, amPm.getVisibility());
        // Dismissed so the overlay does not outlive this part of the test.
        lock.dismiss();

        // The floating ball starts at once, and again with the service.
        assertFalse(ballStarted());
        // The drain just before found no ball, so a ball found after this tap was started by the
        // tap itself.
        ball.performClick();
        assertTrue(ballStarted());
        // The setting is now stored as on, so recreating the service starts the ball again.
        service.destroy();
        service = start();
        assertTrue(ballStarted());
        ball.performClick();
        // Turning the switch off stops WindowService.
        assertEquals(WindowService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // The notification goes and comes back; the screen shows the stored value.
        idle(1600);
        notice.performClick();
        await(() -> !shown());
        // A reopened screen shows the stored value, which is unchecked after the tap.
        notice = (CheckBox) reopen().findViewById(R.id.setting_notification_check);
        assertFalse(notice.isChecked());
        notice.performClick();
        await(this::shown);
    }

    @Test
    public void updateTipFollowsTheConfigAndAboutShowsTheVersion() throws Exception {
        AppUtils.setRemoteSettingVersiontips(app, 1);
        AppUtils.setRemoteTopVersion(app, "2.0");
        // With the tips flag and a top version set but no version state yet, the tip stays hidden.
        assertEquals(View.GONE, openFromMenu().findViewById(R.id.setting_version_tip).getVisibility());
        AppUtils.setRemoteVersionState(app, 1);
        SettingActivity settings = reopen();
        TextView tip = (TextView) settings.findViewById(R.id.setting_version_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("A new version 2.0 is available.", tip.getText().toString());
        tip.performClick();
        // The tip opens a market details intent for the app's own package.
        assertEquals("market://details?id=com.quavilia.battery", shadowOf(app).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.setting_about_layout).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The About screen shows the version name "1.0".
        assertEquals("1.0", ((TextView) about.findViewById(R.id.about_scan_info)).getText().toString());
        about.findViewById(R.id.header_back_layout).performClick();
        assertTrue(about.isFinishing());
        settings.findViewById(R.id.setting_back_layout).performClick();
        assertTrue(settings.isFinishing());
    }
}
