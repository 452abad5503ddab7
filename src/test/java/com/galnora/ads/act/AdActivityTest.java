/*
 * Tests AdActivity as opened through AdCacheService for position 7. The first test preloads
 * position 7 and waits for it to load. It then calls showAd with a one-slot ViewGroup array and
 * false, and checks that an AdActivity intent with key_position 7 was started. It builds that
 * activity and checks that the ClickedListener runs only after the close view is clicked and the
 * activity is destroyed. The second test starts AdActivity with nothing loaded and expects it to
 * finish at once with an empty container.
 */
package com.galnora.ads.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnora.adloaders.AdSequenceManager;
import com.galnora.adloaders.ClickedListener;
import com.galnora.adloaders.InterstitialAd2;
import com.quavilia.battery.R;
import com.quavilia.battery.db.OrmDBHelper;
import com.selmefen.AdCacheService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/**
 * The splash interstitial: type 7 shown with no container opens AdActivity with the ad, and
 * closing it tells the splash's listener. Uses the stand-in ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts onClicked calls on the anonymous listener. It is a field so the listener can change
     * it.
     */
    private int closed;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void fresh() {
        ReflectionHelpers.setStaticField(OrmDBHelper.class, "helper", null);
        ReflectionHelpers.<android.util.SparseArray<?>>getStaticField(AdCacheService.class, "adCache").clear();
        ReflectionHelpers.<android.util.SparseArray<?>>getStaticField(AdCacheService.class, "throttles").clear();
        // The static current interstitial is cleared so an ad from an earlier test cannot be
        // shown.
        InterstitialAd2.currentAd = null;
    }

    @After
    public void close() {
        OrmDBHelper.forceRelease();
    }

    @Test
    public void splashAdOpensFullScreenAndItsCloseLetsTheSplashGoOn() throws Exception {
        AdCacheService.preload(7);
        AdSequenceManager ad = AdCacheService.getAd(7);
        // Idles the main looper every 10 ms for up to 1500 turns until loading ends.
        for (int i = 0; i < 1500 && ad.isLoading(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // The array's only slot is null, so no container is given; that is the case that starts
        // AdActivity.
        assertTrue(AdCacheService.showAd(7, new ViewGroup[1], false, new ClickedListener() {
            @Override
            public void onClicked() {
                closed++;
            }
        }));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("key_position", 0));

        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, started).setup();
        AdActivity activity = controller.get();
        assertEquals("interstitial", ((TextView) activity.findViewById(R.id.headlineText)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // While the ad is on screen, the listener has not been called.
        assertEquals(0, closed);

        assertTrue(activity.findViewById(R.id.ad_activity_close).performClick());
        assertTrue(activity.isFinishing());
        // In this test the count reaches 1 only after the lifecycle runs to destroy and the looper
        // is idled.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed);
    }

    @Test
    public void withNoLoadedAdItClosesAtOnce() {
        // After the reset, nothing is loaded for this source and type, so the activity finishes
        // during setup.
        Intent intent = new Intent(app, AdActivity.class).putExtra("key_position", 7)
                .putExtra("key_source", 4).putExtra("key_type", 4);
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertFalse(((ViewGroup) activity.findViewById(R.id.ad_activity_container)).getChildCount() > 0);
    }
}
