/*
 * Drives the cooling scan and its result screen under Robolectric, moving the main looper's clock
 * by hand so that timed steps such as the scan's delay and the cooling animation finish without
 * real waiting. Feed pages arrive on another thread, so awaitNews alternates short real sleeps
 * with looper idling until the adapter holds enough news rows, and newsRows picks those rows out
 * from the ad rows by type. The last cooling time is kept in the "config" preferences under
 * "scan_phone_time", which the desktop and five-minute tests write and read back. The offline test
 * clears the active network before the result screen opens.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.gson.NewsItem$Items;
import com.quavilia.battery.helper.AppUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Phone cooling: the scan opens the result, whose list shows the temperature text above the news
 * feed (stand-in feed server, 6 items a page) with ad rows; the end of the list loads the next
 * page, a news row opens its page, and offline the empty state shows instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CoolingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, before any test opens a result screen that asks for feed
        // pages.
        StubServer.start();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due by then,
        // so posted delays and animations complete at once instead of in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the feed's thread run and the main looper deliver, until the adapter holds count items. */
    private static void awaitNews(CoolingResultActivity activity, int count) throws InterruptedException {
        // Stops after at most 1000 rounds, roughly 10 s of wall time, and returns without failing;
        // callers assert the count afterwards, so a slow feed shows up as a failed assertion
        // rather than a hang.
        for (int i = 0; i < 1000 && newsRows(activity).size() < count; i++) {
            // The real sleep gives the background request thread time to progress, and the idle
            // that follows delivers its posted result on the main looper.
            Thread.sleep(10);
            idle(10);
        }
    }

    private static List<NewsItem$Items> newsRows(CoolingResultActivity activity) {
        List<NewsItem$Items> rows = new ArrayList<>();
        // A null adapter, before the first page arrives, yields an empty list instead of an
        // exception.
        for (int i = 0; activity.newsAdapter != null && i < activity.newsAdapter.getCount(); i++) {
            // Ad rows share the adapter as other types, so they are skipped and only feed items
            // are counted.
            if (activity.newsAdapter.getItem(i) instanceof NewsItem$Items) {
                rows.add((NewsItem$Items) activity.newsAdapter.getItem(i));
            }
        }
        return rows;
    }

    /** Starts the result screen as the scan does and runs the cooling animation into the fade. */
    private static CoolingResultActivity openResult() {
        CoolingResultActivity activity = Robolectric.buildActivity(CoolingResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoolingResultActivity.class)).setup().get();
        // 3000 ms carries the cooling animation through to the fade, after which the list header
        // holds the temperature text.
        idle(3000);
        return activity;
    }

    @Test
    public void theScanOpensTheResultWithTheTemperatureAboveTheFeedAndItsAdRows() throws Exception {
        CoolingActivity scan = Robolectric.buildActivity(CoolingActivity.class).setup().get();
        // 3500 ms lets the scan's delayed step start the result screen; the started intent is only
        // recorded by the shadow, not launched, so it is read back here.
        idle(3500);
        Intent result = shadowOf(scan).getNextStartedActivity();
        assertEquals(CoolingResultActivity.class.getName(), result.getComponent().getClassName());
        // Opened directly, without a desktop extra, the scan passes no "from" extra on.
        assertFalse(result.hasExtra("from"));
        assertTrue(scan.isFinishing());

        // The result screen is built from a plain intent, as the scan would start it, rather than
        // from the recorded one.
        CoolingResultActivity activity = openResult();
        TextView temperature = (TextView) activity.newsList.findViewById(R.id.temperature_text);
        // The drop is a single tenth from 0.1 to 0.9, for example "Temperature dropped by 0.4°C";
        // a drop of 0.0 would fail the pattern.
        assertTrue(temperature.getText().toString(),
                temperature.getText().toString().matches("Temperature dropped by 0\\.[1-9]\u00b0C"));
        assertEquals(View.VISIBLE, activity.newsList.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLayout).getVisibility());

        awaitNews(activity, 6);
        List<NewsItem$Items> news = newsRows(activity);
        assertEquals(6, news.size());
        assertEquals("the first feed item shows too", "Five habits that drain your phone battery",
                news.get(0).getTitle());
        // Ad rows are whatever the adapter holds beyond news: with 6 news rows and 8 rows in all,
        // that gives 2.
        int adRows = activity.newsAdapter.getCount() - news.size();
        assertTrue("ad rows: " + adRows, adRows > 0);
        // Once the first page is in, the loading bar is hidden again.
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        // Every row, news or ad, binds its layout.
        for (int i = 0; i < activity.newsAdapter.getCount(); i++) {
            assertNotNull(activity.newsAdapter.getView(i, null, activity.newsList));
        }
    }

    @Test
    public void theDesktopEntryShowsTheDropAndThenRecordsTheCooling() {
        Context app = RuntimeEnvironment.getApplication();
        // The "from"="desktop" extra has to travel through the scan to the result screen.
        ActivityController<CoolingActivity> scan = Robolectric.buildActivity(CoolingActivity.class,
                new Intent(app, CoolingActivity.class).putExtra("from", "desktop")).setup();
        idle(3500);
        Intent result = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals("desktop", result.getStringExtra("from"));

        CoolingResultActivity activity = Robolectric.buildActivity(CoolingResultActivity.class, result).setup().get();
        TextView temperature = (TextView) activity.newsList.findViewById(R.id.temperature_text);
        assertTrue(temperature.getText().toString().startsWith("Temperature dropped by 0."));

        long before = System.currentTimeMillis();
        // Destroying the scan is what stores the desktop cooling time, so the stored value must be
        // no earlier than the time taken just before.
        scan.destroy();
        long stored = (Long) AppUtils.getPreferenceValue(app, "config", "scan_phone_time", Long.class, 0L);
        assertTrue("the desktop cooling time is kept", stored >= before);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndANewsRowOpensItsPage() throws Exception {
        CoolingResultActivity activity = openResult();
        awaitNews(activity, 6);
        ListView list = activity.newsList;
        // Selecting the last row scrolls the list to its end; the assertion confirms that row is
        // visible before the scroll listener is called.
        list.setSelection(list.getCount() - 1);
        idle(100);
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());

        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // Going idle at the end of the list asks for the next page, and the loading bar shows
        // until that page arrives.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(View.VISIBLE, activity.loadingBar.getVisibility());
        // A second page of 6 brings the news count to 12, and index 11 is the last item of that
        // page.
        awaitNews(activity, 12);
        assertEquals(12, newsRows(activity).size());
        assertEquals("Night charging: myths and facts", newsRows(activity).get(11).getTitle());
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        for (int i = 0; i < activity.newsAdapter.getCount(); i++) {
            assertNotNull(activity.newsAdapter.getView(i, null, list));
        }

        int position = 0;
        // Skips any leading ad rows to reach the first news row; awaitNews above ensured at least
        // one news row exists, so the loop ends.
        while (!(activity.newsAdapter.getItem(position) instanceof NewsItem$Items)) {
            position++;
        }
        NewsItem$Items item = (NewsItem$Items) activity.newsAdapter.getItem(position);
        // A freshly bound row view is clicked; it starts NewsActivity with the item's web url
        // under "url".
        activity.newsAdapter.getView(position, null, list).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(item.getWeb_url(), page.getStringExtra("url"));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, page).setup().get();
        WebView web = (WebView) news.findViewById(R.id.webview);
        assertEquals(item.getWeb_url(), shadowOf(web).getLastLoadedUrl());
        // Calls the WebView client's error callback with code -2; the page answers by hiding the
        // WebView and showing its error view.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", item.getWeb_url());
        assertEquals(View.GONE, web.getVisibility());
        // Tapping the error view reloads the page exactly once and swaps the two views back.
        news.findViewById(R.id.errorView).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.errorView).getVisibility());
        // Tapping layout_news closes the news page.
        news.findViewById(R.id.layout_news).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void offlineShowsTheEmptyStateWithTheTemperature() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the result screen treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        CoolingResultActivity activity = openResult();

        assertEquals(View.GONE, activity.newsList.getVisibility());
        View empty = activity.findViewById(R.id.emptyLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        TextView temp = (TextView) empty.findViewById(R.id.temp_text);
        assertTrue(temp.getText().toString().startsWith("Temperature dropped by 0."));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.hint_text).getVisibility());
        // Offline, no news helper is created, so no feed request is made.
        assertEquals(null, activity.newsHelper);
    }

    @Test
    public void withinFiveMinutesOfTheLastCoolingItSaysRecentlyCooled() {
        Context app = RuntimeEnvironment.getApplication();
        // 60 000 ms ago is one minute, inside the five-minute window, so the header reports a
        // recent cooling instead of a drop.
        AppUtils.putPreferenceValue(app, "config", "scan_phone_time", System.currentTimeMillis() - 60_000L);
        TextView text = (TextView) openResult().newsList.findViewById(R.id.temperature_text);
        assertEquals("Your phone was cooled down recently", text.getText().toString());

        // 360 000 ms is six minutes, past the window: the header shows a drop again and the stored
        // time is overwritten with a later one.
        long sixMinutesAgo = System.currentTimeMillis() - 360_000L;
        AppUtils.putPreferenceValue(app, "config", "scan_phone_time", sixMinutesAgo);
        text = (TextView) openResult().newsList.findViewById(R.id.temperature_text);
        assertTrue(text.getText().toString().startsWith("Temperature dropped by 0."));
        long stored = (Long) AppUtils.getPreferenceValue(app, "config", "scan_phone_time", Long.class, 0L);
        assertTrue("the new cooling time is kept", stored > sixMinutesAgo);
    }
}
