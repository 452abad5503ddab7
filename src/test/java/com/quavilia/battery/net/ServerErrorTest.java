/*
 * Checks the app's start-up when StubServer has no data files and answers every request with an
 * error. A class-level setup starts the server on an empty temporary directory. The single test
 * lets the country-info thread, the main looper and the stats-upload thread run in that order. It
 * then checks that no location, country, ad strategy, lock state or server time was stored.
 */
package com.quavilia.battery.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

/**
 * The app's start when the servers answer only errors (the stand-in without its data files):
 * nothing is stored and the country falls back to its default.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest {

    @BeforeClass
    public static void startServerWithoutData() throws Exception {
        // A fresh empty directory gives the server nothing to serve, which is what turns its
        // answers into errors.
        File empty = Files.createTempDirectory("no-server-data").toFile();
        StubServer.start(empty);
        ServerAnswersTest.forgetSingletons();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        ServerAnswersTest.forgetSingletons();
    }

    @Test
    public void errorAnswersStoreNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ServerAnswersTest.join(CountryInfoThread.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ServerAnswersTest.join(StatsUploadThread.class);

        assertEquals("", AppUtils.getPreferenceValue(app, "config", "location_info", String.class, ""));
        assertEquals("", new CountryConfig(app).readCountry());
        // With nothing stored, the fallback is the country of the device's locale, which is US
        // under the test runner's default locale.
        assertEquals("the device's own country", "US", new CountryConfig(app).getCountryOrDefault());
        assertTrue(OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionListByPriority(7).isEmpty());
        assertEquals(0, AppUtils.getRemoteLock2State(app));
        assertEquals(0, AppUtils.getInitServerTime(app));
    }
}
