package com.selmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnora.adloaders.AdSequenceManager;
import com.galnora.adloaders.FailedListener;
import com.quavilia.battery.R;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/**
 * AdCacheService with the stand-in ad server: the service warms its types, an ad shows in a
 * container, a tap opens the ad's click URL and is counted, and the per-type throttle holds.
 * Needs the stand-in hosts (-Djdk.net.hosts.file=stubs/server/hosts and its trust store).
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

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
        // Managers, throttles and the database helper are static and would carry an earlier
        // test's Application.
        ReflectionHelpers.setStaticField(OrmDBHelper.class, "helper", null);
        AdCacheService.adCache.clear();
        AdCacheService.throttles.clear();
    }

    @After
    public void close() {
        OrmDBHelper.forceRelease();
    }

    /** Runs the main looper until the manager's loads (on worker threads) have ended. */
    static void loadFully(AdSequenceManager ad) throws InterruptedException {
        for (int i = 0; i < 1500 && ad.isLoading(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("still loading", ad.isLoading());
    }

    private FrameLayout container() {
        return new FrameLayout(app);
    }

    @Test
    public void serviceWarmsTheTypesTheServerLeavesOn() {
        AppUtils.setRemoteLock2State(app, 2);
        Robolectric.buildService(AdCacheService.class).create();
        assertNull(AdCacheService.adCache.get(6));
        assertNotNull(AdCacheService.adCache.get(7));
        assertNotNull(AdCacheService.adCache.get(8));
        assertNotNull(AdCacheService.adCache.get(9));
    }

    @Test
    public void mainAdShowsFromTheServerAndATapOpensAndCountsIt() throws Exception {
        AdCacheService.preload(1);
        loadFully(AdCacheService.getAd(1));
        // As the lock overlay does: its own listener on the manager, told of a tap (through the
        // failed listener), must outlive showAd's.
        final int[] tapped = {0};
        AdCacheService.getAd(1).setFailedListener(new FailedListener() {
            @Override
            public void onFailed() {
                tapped[0]++;
            }
        });
        FrameLayout container = container();

        assertTrue(AdCacheService.showAd(1, container));
        // Strategy table empty: the built-in AppLovin native row, sent with its default placement.
        assertEquals("native", ((TextView) container.findViewById(R.id.headlineText)).getText().toString());
        assertEquals("Install", ((TextView) container.findViewById(R.id.callToActionButton)).getText().toString());

        ShadowLog.clear();
        assertTrue(container.findViewById(R.id.preview_feedView).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://a.applovin.com/track/click?placement=native"), opened.getData());
        assertTrue(logged("onEvent main_applovin_native_click_count"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tapped[0]);

        // The impression ping goes out on its own thread.
        for (int i = 0; i < 500 && StubServer.hits("impression", "native") == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(StubServer.hits("impression", "native") > 0);
    }

    @Test
    public void throttleHoldsTheNextShowForTheConfiguredInterval() throws Exception {
        // The throttle counts wall-clock time: 1 s from the server's setting instead of 30 s.
        AppUtils.setAdReqInterval(app, 1, 1);
        AdCacheService.preload(1);
        loadFully(AdCacheService.getAd(1));
        assertTrue(AdCacheService.showAd(1, container()));

        FrameLayout second = container();
        assertFalse(AdCacheService.showAd(1, second));
        assertEquals(0, second.getChildCount());

        Thread.sleep(1000);
        assertTrue(AdCacheService.showAd(1, second));
        assertEquals(1, second.getChildCount());
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.startsWith(text)) {
                return true;
            }
        }
        return false;
    }
}
