/*
 * Checks WindowService's floating ball under Robolectric, with a faked home screen, task list and
 * memory figure. Setup registers a launcher package as the HOME activity and reports half the
 * memory free; inFront then sets which package's task is on top. Because the service polls on a
 * real-time timer, await sleeps and idles the main looper until a condition holds. The first test
 * starts the service as PowerFastChargeService requests it and walks the ball's menu through the
 * splash. The second moves the ball on and off the screen by changing the front app, then destroys
 * the service.
 */
package com.quavilia.battery.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavilia.battery.activity.BatterySaverActivity;
import com.quavilia.battery.activity.ChargeActivity;
import com.quavilia.battery.activity.SplashActivity;
import com.quavilia.battery.c.FloatingWindow;
import com.quavilia.battery.helper.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The floating ball: shown while the home screen is in front, it carries the memory in use and
 * opens a menu to the saver and the charge screen; it goes when another app comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class WindowServiceTest {

    private static final String LAUNCHER = "com.example.launcher";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    private ServiceController<WindowService> controller;

    @Before
    public void setUp() throws Exception {
        // Resolving the HOME intent now gives the launcher package, so a top task from that
        // package counts as the home screen.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = LAUNCHER;
        home.activityInfo.name = LAUNCHER + ".Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        // Half of the memory free: the ball shows 50 %.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            // The first line of /proc/meminfo holds the total in kB; non-digits are stripped, and
            // the number is turned into bytes and halved. For a total of 8000000 kB, availMem
            // becomes 8000000 * 1024 / 2 = 4096000000 bytes.
            memory.availMem = Long.parseLong(reader.readLine().replaceAll("\\D+", "")) * 1024 / 2;
            shadowOf(am).setMemoryInfo(memory);
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The app whose task is on top; null: no task reported. */
    private void inFront(String pkg) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        if (pkg != null) {
            task.topActivity = new ComponentName(pkg, pkg + ".Main");
        }
        shadowOf(am).setTasks(pkg == null ? Collections.emptyList() : Collections.singletonList(task));
    }

    /** Lets the service's 500 ms timer run (real time) until the condition holds, at most 3 s. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds of 20 ms; idling between sleeps runs what the timer posted to the
        // main looper.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** Opens the splash with the intent a sub-button started and returns the screen it routes to. */
    private String routeThroughSplash(Intent clicked) {
        assertEquals(SplashActivity.class.getName(), clicked.getComponent().getClassName());
        assertEquals("desktop", clicked.getStringExtra("from"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, clicked).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next;
        // Intents with no component are skipped until one names a screen.
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next.getComponent().getClassName();
    }

    @Test
    public void ballShowsMemoryOnHomeAndItsMenuOpensSaverAndCharge() throws Exception {
        // With desktop_offon on, PowerFastChargeService starts WindowService; is_new_user off is
        // the case the splash routes are checked under.
        AppUtils.putPreferenceValue(app, "suspendedball", "desktop_offon", true);
        AppUtils.putPreferenceValue(app, "config", "is_new_user", false);
        ServiceController<PowerFastChargeService> power = Robolectric.buildService(PowerFastChargeService.class).create();
        Intent started;
        // Started services are drained until WindowService's start, whose intent then builds the
        // service under test.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!WindowService.class.getName().equals(started.getComponent().getClassName()));
        inFront(LAUNCHER);
        controller = Robolectric.buildService(WindowService.class, started).create().startCommand(0, 1);
        WindowService service = controller.get();

        // The ball appears only after a timer check, so the test waits for it rather than
        // asserting at once.
        assertTrue(await(() -> service.floatingWindow != null && service.floatingWindow.isAttachedToWindow()));
        assertEquals("50%", ((TextView) service.floatingWindow.getContentView()).getText().toString());

        // A tap on the ball attaches the menu overlay with two buttons: index 0 opens the saver,
        // and index 1 opens the charge screen.
        service.floatingWindow.performClick();
        assertTrue(service.floatingBall.isAttached());
        FrameLayout menu = service.floatingBall.getOverlayContainer();
        assertEquals(2, menu.getChildCount());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        menu.getChildAt(0).performClick();
        assertEquals(BatterySaverActivity.class.getName(), routeThroughSplash(shadowOf(app).getNextStartedActivity()));
        menu.getChildAt(1).performClick();
        assertEquals(ChargeActivity.class.getName(), routeThroughSplash(shadowOf(app).getNextStartedActivity()));
        power.destroy();
    }

    @Test
    public void ballGoesWithAnotherAppInFrontAndComesBackOnHome() throws Exception {
        // No task reported at first: the check keeps running.
        inFront(null);
        controller = Robolectric.buildService(WindowService.class).create().startCommand(0, 1);
        WindowService service = controller.get();
        // Longer than the 500 ms timer, so at least one check runs while no task is reported.
        Thread.sleep(600);
        inFront(LAUNCHER);
        assertTrue(await(() -> service.floatingWindow != null && service.floatingWindow.isAttachedToWindow()));
        FloatingWindow first = service.floatingWindow;
        first.performClick();
        FrameLayout menu = service.floatingBall.getOverlayContainer();
        // Idling lets the menu's attach run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isAttachedToWindow());

        // Another app on top removes both the ball and its open menu.
        inFront("com.example.game");
        assertTrue(await(() -> service.floatingWindow == null && !first.isAttachedToWindow()));
        assertFalse(service.floatingBall.isAttached());
        assertFalse(menu.isAttachedToWindow());

        inFront(LAUNCHER);
        assertTrue(await(() -> service.floatingWindow != null && service.floatingWindow.isAttachedToWindow()));
        // Coming back on home builds a new ball rather than reattaching the old one.
        assertNotSame(first, service.floatingWindow);

        // Stopping the service (the switch turned off) takes the ball off the screen.
        View second = service.floatingWindow;
        controller.destroy();
        controller = null;
        // Idled before checking, so any removal done through the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAttachedToWindow());
        assertNull(service.floatingWindow);
    }
}
