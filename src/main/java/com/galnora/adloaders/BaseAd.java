/*
 * Holds the shared state of one ad loader: the callback that reports events, the manager it is
 * attached to, its load state and timestamp, and its items. Subclasses start loading in
 * setListener and supply source, type and a view holder. showAt uses that holder to inflate, bind
 * and place one item, then reports it as opened. The manager reads isLoaded, isSuccess and
 * getItems to decide when a group is done.
 */
package com.galnora.adloaders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * a base implements ad item loader
 */
public abstract class BaseAd<T> {

    private static final String TAG = BaseAd.class.getSimpleName();
    /**
     * Limits destroy to a single onClosed until reset clears it.
     */
    private boolean reported;
    /**
     * Failed and success both count as finished for isLoaded; only success counts for isSuccess
     * and for item totals.
     */
    public static final int STATE_LOAD_NONE = -1;
    public static final int STATE_LOAD_FAILED = 2;
    public static final int STATE_LOAD_SUCCESS = 1;
    protected String fallbackTag;
    protected AdCallback listener;
    protected AdSequenceManager manager;
    protected int state = STATE_LOAD_NONE;
    protected long timestamp;
    protected ArrayList<T> items = new ArrayList<>();
    public Context context;

    public BaseAd(String fallbackTag) {
        this.fallbackTag = fallbackTag;
    }

    public abstract int getSource();

    /**
     * this will start load ad,you implements it.
     */
    public void setListener(int position, AdCallback listener) {
        this.listener = listener;
    }

    /**
     * a sugar to show ad in default,dont's care with ad positon.
     */
    public void show(ViewGroup adContainer) {
        showAt(adContainer, 0);
    }

    /**
     * a sugar to show ad at position.
     */
    public void showAt(ViewGroup adContainer, int position) {
        // Shows nothing when position is past the last item; with one item, position 1 is skipped.
        if (items != null && !(items.size() <= position)) {
            AdViewHolder holder = createViewHolder();
            if (holder != null) {
                View view = holder.createView(adContainer);
                // bind's return value is ignored; the view from createView is the one placed.
                holder.bind(items.get(position));
                // Clearing after createView also removes any view that createView itself added to
                // the container, before the view is added once.
                adContainer.removeAllViews();
                adContainer.addView(view);
                // Needs listener, so showAt must follow setListener.
                listener.onOpened();
            }
        }
    }

    protected void attach(AdSequenceManager manager) {
        this.manager = manager;
        this.context = manager.context;
    }

    /**
     * Clears before adding, so the ad ends with exactly one item.
     */
    public void setItem(T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.add(item);
    }

    public abstract int getType();

    public abstract AdViewHolder createViewHolder();

    public void destroy() {
        if (!reported) {
            reported = true;
            listener.onClosed();
        }
    }

    public boolean isLoaded() {
        return state == STATE_LOAD_FAILED || state == STATE_LOAD_SUCCESS;
    }

    public boolean isSuccess() {
        return state == STATE_LOAD_SUCCESS;
    }

    public List<T> getItems() {
        return items == null ? new ArrayList<T>() : items;
    }

    /**
     * Looks up the tag by the manager's position, type and source, so attach must run first. For
     * sources 2, 8 and 12 with the remote state equal to 1, an empty result stays empty; otherwise
     * an empty result falls back to fallbackTag. Those sources then get no fallback, and
     * hasInteractionTag is false when no tag is stored.
     */
    protected String getInteractionTag() {
        String tag = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(manager.getPosition(), getType(), getSource());
        // facebook sources
        if ((getSource() == 2 || getSource() == 8 || getSource() == 12) && AppUtils.getRemoteIsobfState(context) == 1) {
            if (StringUtil.isEmpty(tag)) {
                tag="";
            }
        }else if (TextUtils.isEmpty(tag)) {
            tag = fallbackTag;
        }
        return tag;
    }

    public boolean hasInteractionTag() {
        return !TextUtils.isEmpty(getInteractionTag());
    }

    /**
     * reset an ad to load state,so it can be re-loaded by {@link AdSequenceManager#restart()}
     */
    public void reset() {
        reported = false;
        items.clear();
        state = STATE_LOAD_NONE;
        timestamp = 0;
    }

    public boolean isExpired() {
        return false;
    }
}
