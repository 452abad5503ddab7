/*
 * Robolectric tests cover the two boost-charging prompts. Each prompt is built from the very
 * intent the previous screen started, after checking that the intent targets the expected class.
 * The first test goes from the splash to the gift prompt, closes it once and accepts it once, then
 * follows to the overlay-permission hint and the main screen. The second turns boost on, opens the
 * charging screen's turn-off prompt, cancels and then confirms it, and hands the result back to
 * the charging screen. The boost flag read through AppUtils is the state these screens share.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.lock.PopPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The boost-charging prompts: the splash's gift prompt turns it on and guides to the overlay
 * permission, the charging screen's turn-off prompt turns it off; closing either changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostPromptTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Asserting first makes a wrong target fail with both class names instead of building the
     * wrong screen.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void giftFromTheSplashTurnsBoostChargingOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the gift prompt for a result; its intent is used twice to build two
        // separate prompts.
        ShadowActivity.IntentForResult gift = shadowOf(splash).getNextStartedActivityForResult();

        // "No thanks" only closes it, which lets the splash move on.
        GiftActivity closed = open(GiftActivity.class, gift.intent);
        closed.findViewById(R.id.setting_hint_text).performClick();
        assertTrue(closed.isFinishing());
        assertFalse(AppUtils.isBoostCharging(app));

        // Accepting turns it on and opens the overlay-permission hint.
        GiftActivity accepted = open(GiftActivity.class, gift.intent);
        accepted.findViewById(R.id.setting_ok_btn).performClick();
        assertTrue(accepted.isFinishing());
        assertTrue(AppUtils.isBoostCharging(app));
        // open asserts this started intent targets PopPermissionActivity and builds it.
        open(PopPermissionActivity.class, shadowOf(app).getNextStartedActivity());

        // The main screen then no longer offers the gift.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With boost already on, the gift entry is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.gift_entry).getVisibility());
    }

    @Test
    public void turnOffFromTheChargingScreenTurnsItOffAndClosesIt() {
        // Boost starts on so the cancel step can show it stays on and the confirm step can show it
        // goes off.
        AppUtils.setBoostCharging(app, true);
        FastChargeActivity charging = Robolectric.buildActivity(FastChargeActivity.class).setup().get();
        charging.findViewById(R.id.fast_layout_turnOffButton).performClick();
        ShadowActivity.IntentForResult turnOff = shadowOf(charging).getNextStartedActivityForResult();

        TurnOffActivity cancelled = open(TurnOffActivity.class, turnOff.intent);
        cancelled.findViewById(R.id.cancel_panel).performClick();
        // Cancelling returns RESULT_CANCELED and leaves the flag untouched.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(AppUtils.isBoostCharging(app));

        TurnOffActivity confirmed = open(TurnOffActivity.class, turnOff.intent);
        confirmed.findViewById(R.id.btn_ok).performClick();
        assertTrue(confirmed.isFinishing());
        // The confirm button finishes with result code 2; the same code and result intent are then
        // fed back to the charging screen, which finishes on them.
        assertEquals(2, shadowOf(confirmed).getResultCode());
        assertFalse(AppUtils.isBoostCharging(app));
        shadowOf(charging).receiveResult(turnOff.intent, 2, shadowOf(confirmed).getResultIntent());
        assertTrue(charging.isFinishing());
    }
}
