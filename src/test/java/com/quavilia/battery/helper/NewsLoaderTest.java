/*
 * Runs NewsLoader against the feed served by StubServer and collects every page it delivers. The
 * loader fetches on its own thread and posts each page to the handler as message 1, with the item
 * list as obj. Those messages reach `pages` only when the test idles Robolectric's paused main
 * looper. loadNextPage starts the next request and returns false while one is already running or
 * once the feed has ended. The server starts once per class and restarts after each test, because
 * the failure test points it at an empty directory.
 */
package com.quavilia.battery.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.quavilia.battery.gson.NewsItem$Items;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Feed pages from the stand-in news feed (stubs/server/feed.txt, 14 items, 6 a page) reach the
 * screen's handler as message 1, page after page, until the feed ends.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsLoaderTest {

    /**
     * Filled only on the main looper thread, by the handler below.
     */
    private final List<List<?>> pages = new ArrayList<>();
    /**
     * Any message other than what 1 fails the assertion inside the callback; returning true marks
     * the message handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        assertEquals(1, msg.what);
        pages.add((List<?>) msg.obj);
        return true;
    });

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void restoreServerData() throws Exception {
        // Restarting with no argument restores the default feed after a test that served an empty
        // directory.
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Lets the loader's thread run and the main looper deliver, until count pages came. */
    private void awaitPages(int count) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s. It stops early once count pages have arrived
        // and never fails on its own; the caller's assertions catch a timeout.
        for (int i = 0; i < 1000 && pages.size() < count; i++) {
            Thread.sleep(10);
            // Without idling, posted messages stay queued on the paused main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsPagesInTurnUntilTheFeedEnds() throws Exception {
        NewsLoader loader = new NewsLoader();
        loader.load(RuntimeEnvironment.getApplication(), handler);
        awaitPages(1);

        assertEquals(1, pages.size());
        // A full page holds 6 items.
        assertEquals(6, pages.get(0).size());
        NewsItem$Items first = (NewsItem$Items) pages.get(0).get(0);
        assertEquals("large_picture", first.getList_style());
        assertEquals("Five habits that drain your phone battery", first.getTitle());
        NewsItem$Items threeImages = (NewsItem$Items) pages.get(0).get(3);
        // The item at index 3 carries three images, and the last image's URL is checked by its
        // path.
        assertEquals(3, threeImages.getImages().size());
        assertTrue(threeImages.getImages().get(2).getUrl().endsWith("/img/charger-3.png"));

        // true means the request for page 2 started.
        assertTrue(loader.loadNextPage());
        // A second call while page 2 is still loading is refused.
        assertFalse("one page at a time", loader.loadNextPage());
        awaitPages(2);
        assertTrue(loader.loadNextPage());
        awaitPages(3);
        assertEquals(3, pages.size());
        // The last page holds what is left: 14 items give pages of 6, 6 and 2.
        assertEquals(2, pages.get(2).size());
        assertEquals("Power banks for travellers", ((NewsItem$Items) pages.get(2).get(1)).getTitle());
        // After the short last page the loader reports that the feed has ended.
        assertFalse("the feed has ended", loader.loadNextPage());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // An empty temporary directory makes every feed request fail.
        StubServer.start(Files.createTempDirectory("no-feed").toFile());
        NewsLoader loader = new NewsLoader();
        loader.load(RuntimeEnvironment.getApplication(), handler);
        // loader.loading is read directly, which works because the test shares the loader's
        // package; polling stops when the request is done, or after about 10 s.
        for (int i = 0; i < 1000 && loader.loading; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A failed request posts no page, and since the callback asserts what 1, it posts no other
        // message either.
        assertTrue(pages.isEmpty());

        StubServer.start();
        // With data served again, loadNextPage retries, and the result is page 1 itself, not a
        // skipped page.
        assertTrue(loader.loadNextPage());
        awaitPages(1);
        assertEquals(1, pages.size());
        assertEquals("Five habits that drain your phone battery", ((NewsItem$Items) pages.get(0).get(0)).getTitle());
    }
}
