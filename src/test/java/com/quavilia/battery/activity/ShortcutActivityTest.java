/*
 * Checks that launching ShortcutActivity sends the running third-party app to the background,
 * fills the progress bar to 100 with the wave stopped, and then opens SaverResultActivity and
 * finishes. The test installs a fake package and fakes the running-process list before building
 * the activity. It then advances the main looper in two steps so that each stage can be checked in
 * turn.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ProgressBar;

import com.quavilia.battery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The home-screen shortcut: it stops the running third-party app, runs its progress with the wave
 * and then opens the saver's result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {

    @Test
    public void stopsRunningAppsThenOpensTheResult() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        // The game is installed in the shadow package manager so that it is a known package
        // alongside the faked process list.
        shadowOf(app.getPackageManager()).installPackage(game);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // There are two running processes: this app (pid 100) and the game (pid 200). The
        // assertion below expects only the game, so the app's own process must be skipped.
        shadowOf(am).setProcesses(List.of(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 100, new String[0]),
                new ActivityManager.RunningAppProcessInfo(game.packageName, 200, new String[0])));

        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class).setup().get();

        // The shadow ActivityManager keeps the last package passed to killBackgroundProcesses,
        // which must be the game and not this app.
        assertEquals(game.packageName, shadowOf(am).getBackgroundPackage());
        // 3.1 s of main-looper time is enough for the progress to reach 100, the text to show
        // completion and the wave to stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.shortcut_progress)).getProgress());
        assertEquals("Power saving complete", activity.statusText.getText().toString());
        assertTrue(!activity.animationView.isAnimating());

        // A further 1.5 s lets the delayed hand-off run: the result screen is started and the
        // shortcut activity finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaverResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
