/*
 * Tests how AdSequenceManager, fetched through AdCacheService for position 1, works through
 * strategy rows while a local StubServer answers the ad requests. Before each test the database
 * helper and the static ad cache and throttle arrays are reset; rows are then inserted through
 * row(). loadFully and the failure loop wait by polling every 10 ms for up to 1500 turns (about 15
 * s). failed scans the AdStats log tag. Starting StubServer on an empty temporary directory makes
 * requests fail, and starting it with no argument restores normal answers.
 */
package com.galnora.adloaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.db.ItemInteraction;
import com.quavilia.battery.db.OrmDBHelper;
import com.selmefen.AdCacheService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import server.StubServer;

/**
 * The strategy table drives the loaders: rows load in priority order, one group after another,
 * a source whose load fails gives way to the next row, and a failed load keeps no earlier ad.
 * Uses the stand-in ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSequenceManagerTest {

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
        // Both static SparseArrays outlive a test, so they are emptied to keep entries from an
        // earlier test out of getAd and showAd.
        ReflectionHelpers.<android.util.SparseArray<?>>getStaticField(AdCacheService.class, "adCache").clear();
        ReflectionHelpers.<android.util.SparseArray<?>>getStaticField(AdCacheService.class, "throttles").clear();
    }

    @After
    public void close() throws Exception {
        // The server is put back to normal answers after each test, so a test that switched to the
        // empty directory cannot leave the next test's loads failing.
        StubServer.start();
        OrmDBHelper.forceRelease();
    }

    /**
     * Inserts one strategy row for position 1, the first constructor argument. In the fallthrough
     * test the row with priority 1 loads before the row with priority 2, and row b's tag is the
     * headline shown.
     */
    private static void row(String id, int source, int type, int priority, String tag) {
        ItemInteraction item = new ItemInteraction(1, source, type);
        item.id = id;
        item.priority = priority;
        item.tag = tag;
        OrmDBHelper.getHelper().getAdStrategyBeanDao().insert(item);
    }

    @Test
    public void failedSourceFallsThroughToTheNextRow() throws Exception {
        row("a", 4, 3, 1, "first");
        row("b", 4, 4, 2, "second");
        // The ad server fails every request while the first row loads.
        StubServer.start(Files.createTempDirectory("empty").toFile());
        ShadowLog.clear();
        AdSequenceManager ad = AdCacheService.getAd(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper is not idled in this loop, so only the first row's failure is awaited
        // and the second row cannot start before the server is restored.
        for (int i = 0; i < 1500 && !failed("main_applovin_native_error_count"); i++) {
            Thread.sleep(10);
        }
        assertTrue(failed("main_applovin_native_error_count"));

        // The next row is started from the main looper only now, with the server back.
        StubServer.start();
        loadFully(ad);

        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        assertTrue(AdCacheService.showAd(1, container));
        // Type 4 comes from row b, not the failed type 3 row a.
        assertEquals(4, ad.getAdAt(0).getType());
        assertEquals("second", ((TextView) container.findViewById(R.id.headlineText)).getText().toString());
    }

    @Test
    public void aFailedReloadLeavesNoEarlierAdToShow() throws Exception {
        AdSequenceManager ad = AdCacheService.getAd(1);
        loadFully(ad);
        assertTrue(ad.getAdAt(0).isSuccess());

        StubServer.start(Files.createTempDirectory("empty").toFile());
        ad.restart();
        loadFully(ad);
        // After the failed reload, slot 0 is null instead of the earlier successful ad, so showAd
        // returns false.
        assertNull(ad.getAdAt(0));
        assertFalse(AdCacheService.showAd(1, new FrameLayout(RuntimeEnvironment.getApplication())));
    }

    private static void loadFully(AdSequenceManager ad) throws InterruptedException {
        // The main looper is idled on each turn because the load carries on through work posted to
        // it.
        for (int i = 0; i < 1500 && ad.isLoading(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean failed(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStats")) {
            // Matching by prefix ignores whatever the message holds after the event name.
            if (item.msg.startsWith(event)) {
                return true;
            }
        }
        return false;
    }
}
