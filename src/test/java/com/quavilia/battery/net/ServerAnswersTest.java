package com.quavilia.battery.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.db.DaoInteraction;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.StubServer;

/**
 * The app's start against the stand-in servers (stubs/server, reached through the JVM's hosts
 * file, see StubServer): the country lookup and the stats report with its config reply, both
 * started by SdkInitializer from the Application.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
        forgetSingletons();
    }

    @After
    public void tearDown() {
        forgetSingletons();
    }

    /** Other tests run without servers, as they always have. */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * The singletons hold the Application of the test that made them; each test's start makes
     * its own.
     */
    static void forgetSingletons() {
        ReflectionHelpers.setStaticField(StatsReporter.class, "instance", null);
        ReflectionHelpers.setStaticField(LocationSource.class, "instance", null);
        ReflectionHelpers.setStaticField(OrmDBHelper.class, "helper", null);
    }

    /** Waits for the app's worker threads of that class. */
    static void join(Class<? extends Thread> type) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (type.isInstance(thread)) {
                thread.join(20000);
            }
        }
    }

    @Test
    public void startLearnsTheCountry() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        join(CountryInfoThread.class);

        String stored = (String) AppUtils.getPreferenceValue(app, "config", "location_info", String.class, "");
        assertTrue(stored, stored.contains("\"country\": \"DE\""));
        assertEquals("DE", new CountryConfig(app).readCountry());
        assertEquals("DE", new CountryConfig(app).getCountryOrDefault());
    }

    @Test
    public void configReplyLandsInPrefsAndStrategyTable() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        join(CountryInfoThread.class);
        // The report follows the country lookup by 2 s (DelayedLaunch).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        join(StatsUploadThread.class);

        assertTrue("the report goes over https", StubServer.hits("config", "https") > 0);
        assertEquals(0, StubServer.hits("config", "http"));
        DaoInteraction dao = OrmDBHelper.getHelper().getAdStrategyBeanDao();
        assertEquals(5, dao.getInteractionListByPriority(7).size());
        assertEquals("tag made from the request", "com.quavilia.battery_splash_int_DE", dao.getInteractionTag(7, 4, 4));
        assertEquals("fb_com.quavilia.battery_news_2", dao.getInteractionTag(5, 3, 2));
        assertEquals(20, AppUtils.getAdReqInterval(app, 6));
        assertEquals(1, AppUtils.getRemoteLock2State(app));
        assertEquals(1, AppUtils.getRemoteUnlockState(app));
        assertTrue(AppUtils.isBoostCharging(app));
        assertTrue(AppUtils.isLocalApkclean(app));
        assertEquals("1.0", AppUtils.getRemoteTopVersion(app));
        assertEquals("app is not older than the server's version", 0, AppUtils.getRemoteVersionState(app));
        assertTrue(AppUtils.getInitServerTime(app) > 0);
    }
}
