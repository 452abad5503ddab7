package com.quavilia.battery.helper;

import android.content.Context;
import android.os.Handler;

/**
 * Pages through the news feed (AppUtils.timelineUrl) for a result screen. Each page that arrives
 * goes to the screen's handler as message 1 with a List of NewsItem$Items in obj, to be appended
 * to the list. One page loads at a time; after a page without items, or one the feed marks as
 * the last, nothing more is loaded. A page that fails to load is asked for again by the next
 * request.
 */
public class NewsLoader {

    /**
     * The message that carries a page to the screen's handler.
     */
    public static final int MSG_NEWS_PAGE = 1;

    Context context;
    Handler handler;
    int nextPage = 1;
    boolean loading;
    boolean hasMore = true;

    public NewsLoader() {
    }

    /**
     * Binds the loader to a screen's handler and loads the first page.
     */
    public synchronized void load(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        nextPage = 1;
        hasMore = true;
        loadNextPage();
    }

    /**
     * Starts loading the next page unless one is loading, the feed has ended or load was never
     * called; returns whether it started.
     */
    public synchronized boolean loadNextPage() {
        if (handler == null || loading || !hasMore) {
            return false;
        }
        loading = true;
        new Thread(new NewsPageTask(this, nextPage)).start();
        return true;
    }

    /**
     * Called by NewsPageTask when a page has been read; more tells whether the feed goes on.
     */
    synchronized void pageLoaded(int page, boolean more) {
        loading = false;
        nextPage = page + 1;
        hasMore = more;
    }

    /**
     * Called by NewsPageTask when a page could not be read; the same page is asked for next time.
     */
    synchronized void pageFailed() {
        loading = false;
    }
}
