/*
 * Opens the saver's result screen with a saved time in milliseconds and checks the formatted text,
 * the feed rows that arrive from the server started once for the class, and where Back leads. A
 * "from" extra makes Back start the main screen with CLEAR_TOP; without the extra, Back starts
 * nothing.
 */
package com.quavilia.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.gson.NewsItem$Items;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The saver's result screen: the saved time above the news feed (stand-in feed server), and back
 * to the main screen when the saver came from the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SaverResultActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void showsTheSavedTimeAboveTheFeedAndGoesBackToTheMainScreen() throws Exception {
        // 5 430 000 ms is 5430 s, or 90.5 minutes, shown as 1 h 30 min, so the leftover 30 s is
        // dropped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaverResultActivity.class)
                .putExtra("save_time", 5_430_000L).putExtra("from", "toolbar");
        SaverResultActivity activity = Robolectric.buildActivity(SaverResultActivity.class, intent)
                .setup().get();

        TextView saved = (TextView) activity.findViewById(R.id.saved_time_text);
        assertEquals("Battery life extended by 1 h 30 min", saved.getText().toString());

        // Waits up to 500 rounds of 10 ms for the adapter, which exists only once a feed page has
        // been delivered on the main looper.
        for (int i = 0; i < 500 && activity.newsAdapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("a feed page arrived", activity.newsAdapter);
        List<String> titles = new ArrayList<>();
        // Rows are read through the list view's adapter, which mixes feed items with other rows,
        // so only NewsItem$Items titles are kept.
        ListAdapter rows = activity.newsListView.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof NewsItem$Items) {
                titles.add(((NewsItem$Items) rows.getItem(i)).getTitle());
            }
        }
        assertTrue(titles.toString(), titles.contains("Why phones get hot while charging"));

        activity.onBackPressed();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TOP brings back an existing main screen instead of stacking a new one on top.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void underAMinuteShowsSeconds() {
        // 40 000 ms is under a minute, so the text reads 0 min 40 s; with no "from" extra, Back
        // starts no activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaverResultActivity.class)
                .putExtra("save_time", 40_000L);
        SaverResultActivity activity = Robolectric.buildActivity(SaverResultActivity.class, intent)
                .setup().get();

        TextView saved = (TextView) activity.findViewById(R.id.saved_time_text);
        assertEquals("Battery life extended by 0 min 40 s", saved.getText().toString());
        activity.onBackPressed();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
