/*
 * Drives SplashActivity through its two entry paths. For a new user, each row of ROUTES is
 * launched with its from/to extras, and the splash must first start GiftActivity for a result.
 * When that prompt is cancelled, the splash must start the row's screen with the row's flags, and
 * it must pass on "from" only when the flags are nonzero. For a returning user there is no prompt:
 * the test waits for the GIF decoder thread, checks two animation frames by sampling the centre
 * pixel, and expects the saver screen once the ad wait ends.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The splash: GIF, then each from/to pair to its screen after the gift prompt or the ad time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    /**
     * NEW_TASK plus SINGLE_TOP is the flag pair that seven of the eleven rows expect.
     */
    private static final int NS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /** from, to, screen, flags (0: no "from" passed on). */
    private static final Object[][] ROUTES = {
        {"mode_switch", null, PowerModeActivity.class, NS},
        {"toolbar", "MainActivity", MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK},
        {"toolbar", "ChargeActivity", ChargeActivity.class, NS},
        {"toolbar", "PowerModeActivity", PowerModeActivity.class, NS},
        {"toolbar", "BatterySaverActivity", BatterySaverActivity.class, NS},
        {"toolbar", null, MainActivity.class, 0},
        {"desktop", "ChargeActivity", ChargeActivity.class, NS},
        {"desktop", "CoolingActivity", CoolingActivity.class, NS},
        {"desktop", "BatterySaverActivity", BatterySaverActivity.class, NS},
        {"desktop", "MainActivity", MainActivity.class, 0},
        {null, null, BatterySaverActivity.class, 0},
    };

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newUserClosingTheGiftGoesOnceToTheScreenOfEachFromAndTo() {
        for (int k = 0; k < ROUTES.length; k++) {
            Object[] r = ROUTES[k];
            // The flag is set on every pass, so each row starts as a new user whatever the
            // previous pass left in the preferences.
            AppUtils.putPreferenceValue(app, "config", "is_new_user", true);
            // A null from or to is still put as an extra with a null value, so the rows with nulls
            // check how the splash handles absent values.
            var start = new Intent(app, SplashActivity.class).putExtra("from", (String) r[0]).putExtra("to", (String) r[1]);
            var splash = Robolectric.buildActivity(SplashActivity.class, start).setup();
            // The gift prompt is started for a result, so it is read from the for-result queue
            // rather than the plain one.
            Intent gift = shadowOf(splash.get()).getNextStartedActivityForResult().intent;
            assertEquals(GiftActivity.class.getName(), gift.getComponent().getClassName());
            // Every other splash is recreated under the prompt (it routes at once).
            if (k % 2 == 1) splash.recreate();
            // Cancelling the prompt is what sends the splash on. The result goes to the current
            // instance, which on odd rows is the recreated one.
            shadowOf(splash.get()).receiveResult(gift, Activity.RESULT_CANCELED, null);
            Intent target = shadowOf(splash.get()).getNextStartedActivity();
            String at = r[0] + "/" + r[1];
            // The label at, for example "toolbar/null", names the row that failed.
            assertEquals(at, ((Class<?>) r[2]).getName(), target.getComponent().getClassName());
            assertEquals(at, r[3], target.getFlags());
            // With flags 0 the "from" extra must be absent. Otherwise it carries the row's from
            // value, so toolbar/ChargeActivity passes on "toolbar".
            assertEquals(at, (Integer) r[3] == 0 ? null : r[0], target.getStringExtra("from"));
            // Popping again must return the gift prompt itself, which shows that no second screen
            // was started after the target.
            assertEquals(at, gift, shadowOf(splash.get()).getNextStartedActivity());
        }
    }

    @Test
    public void returningUserSeesTheGifAnimateThenTheTargetAfterTheAdTime() throws Exception {
        // Without the new-user flag, no gift prompt is shown.
        AppUtils.putPreferenceValue(app, "config", "is_new_user", false);
        var splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two frames: a dark green dot, a light one 500 ms later.
        View gif = ((FrameLayout) splash.findViewById(R.id.container)).getChildAt(0);
        // Frames are decoded on a thread named gif-decoder. Joining it ensures that the frames
        // exist before the looper runs.
        for (Thread decoder : Thread.getAllStackTraces().keySet()) {
            if ("gif-decoder".equals(decoder.getName())) decoder.join();
        }
        // Idling the main looper lets the first decoded frame reach the view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF43A047, centre(gif));
        // After 500 ms the second frame is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0xFFA5D6A7, centre(gif));
        // Nothing has been started yet, since the wait is still running.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // No ad is loaded, so at 3 s the app-icon launch goes on to the saver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Together, 500 ms and 2500 ms put the clock at 3 s after setup, which is when the splash
        // moves on to the saver screen.
        assertEquals(BatterySaverActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Measures the view with unspecified specs (0) and lays it out at its measured size. It then
     * draws the view into a 96×96 bitmap and returns pixel (48, 48). The class-level NATIVE
     * graphics mode is what makes real pixels appear here.
     */
    private static int centre(View view) {
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(48, 48);
    }
}
