/*
 * Runs a loading sequence of ads arranged in groups. resortAds builds the groups from a list of
 * interactions, start posts AdGroupRunnable to load the next group, and each ad's callback calls
 * advance. Once every ad of the running group has finished without yielding items, the next group
 * is posted; as soon as the group holds loaded items, the shown listener is notified and loading
 * ends. Listener calls are posted to the handler, so they run on its looper. With no groups, the
 * runnable posted by start only clears the loading flag.
 */
package com.galnora.adloaders;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.quavilia.battery.db.ItemInteraction;

import java.util.ArrayList;
import java.util.Iterator;

public class AdSequenceManager {
    static final String logTag = AdSequenceManager.class.getSimpleName();
    protected Context context;
    int position;
    Handler handler;
    /**
     * Incremented for each loader created in resortAds and decremented for each ad skipped for
     * lacking an interaction tag.
     */
    int loadedCount = 0;
    /**
     * Index of the next group to load; the running group is groupIndex - 1.
     */
    int groupIndex = 0;
    ArrayList<ArrayList<BaseAd>> adGroups;
    /**
     * Set when a group load is posted; cleared when no group is left or when the group's items are
     * reported as shown.
     */
    boolean loading = false;
    /**
     * The last list passed to resortAds, kept for isSameSequence.
     */
    private ArrayList<ItemInteraction> interactions;
    private boolean destroyed;
    /**
     * A single runnable, reused for every group load.
     */
    private Runnable groupRunnable = new AdGroupRunnable(this);
    ClosedListener closedListener;

    AdSequenceManager() {
    }

    /**
     * Returns the first ad in the current groups with the given source and type, so resortAds can
     * reuse a loader across calls; null when none matches.
     */
    @SuppressWarnings("rawtypes")
    private BaseAd findAd(int source, int type) {
        for (ArrayList<BaseAd> group : adGroups) {
            for (BaseAd ad : group) {
                if (ad.getSource() == source && ad.getType() == type) {
                    return ad;
                }
            }
        }
        return null;
    }

    final void advance() {
        if (adGroups == null) {
            return;
        }
        int lastIndex = groupIndex - 1;//we need the last step
        if (lastIndex < 0 || lastIndex >= adGroups.size()) {
            return;
        }
        ArrayList<BaseAd> ads = adGroups.get(lastIndex);
        // Any loaded item in the running group ends the sequence: GroupStartRunnable notifies the
        // shown listener and clears loading.
        if (countLoadedItems() > 0) {
            handler.post(new GroupStartRunnable(this));
        } else if (countReadyAds() >= ads.size()) {
            handler.post(groupRunnable);
            loading = true;
        }
    }

    /**
     * Returns the group most recently started, or null before the first group starts.
     */
    private ArrayList<BaseAd> currentGroup() {
        int lastIndex = groupIndex - 1;
        if (lastIndex < 0 || adGroups == null || lastIndex >= adGroups.size()) {
            return null;
        }
        return adGroups.get(lastIndex);
    }

    /**
     * Each notify method posts only if its listener is set when called; the posted runnable checks
     * again when it runs, since the listener may change in between.
     */
    final void notifyShown() {
        if (shownListener != null) {
            handler.post(new ShownRunnable(this));
        }

    }

    final void notifyClosed() {
        if (closedListener != null) {
            handler.post(new ClosedRunnable(this));
        }

    }

    final void notifyClicked() {
        if (clickedListener != null) {
            handler.post(new ClickedRunnable(this));
        }

    }

    final void notifyFailed() {
        if (failedListener != null) {
            handler.post(new FailedRunnable(this));
        }

    }

    public int getPosition() {
        return position;
    }

    /**
     * Maps a flat item index over the finished ads of the running group to the ad holding it,
     * skipping null or unfinished ads. With ads holding 1 and 2 items, index 2 skips the first (2
     * - 1 = 1) and returns the second; index 3 returns null.
     */
    public BaseAd getAdAt(int index) {
        ArrayList<BaseAd> ads = currentGroup();
        if (ads == null || ads.size() < 0) {
            return null;
        } else {
            for (int i = 0; i < ads.size(); i++) {
                BaseAd ad = ads.get(i);
                if (ad == null || !ad.isLoaded()) {
                    continue;
                }
                if (index < ad.getItems().size()) {
                    return ad;
                }
                index -= ad.getItems().size();
            }
            return null;
        }
    }

    ClickedListener clickedListener;
    FailedListener failedListener;
    ShownListener shownListener;

    public void setFailedListener(FailedListener failedListener) {
        this.failedListener = failedListener;
    }

    public void setClickedListener(ClickedListener clickedListener) {
        this.clickedListener = clickedListener;
    }

    public void setShownListener(ShownListener shownListener) {
        this.shownListener = shownListener;
    }

    public void setClosedListener(ClosedListener closedListener) {
        this.closedListener = closedListener;
    }

    /**
     * Rebuilds the groups from interactions in order, reusing a loader with the same source and
     * type or creating one through AdLoaderFactory and attaching it. A source of 0 ends the list,
     * and entries with no loader or with an empty interaction tag are skipped. With separate, each
     * ad forms its own group and the ads load one after another; otherwise all of them share one
     * group and load together.
     */
    public void resortAds(ArrayList<ItemInteraction> interactions, boolean separate) {
        if (interactions == null) {
            return;
        }
        // Stored before any entry is checked, so isSameSequence compares against the full list
        // even when entries were skipped.
        this.interactions = interactions;
        ArrayList<ArrayList<BaseAd>> adGroups = new ArrayList<>();
        for (int i = 0; i < interactions.size(); i++) {
            ItemInteraction item = interactions.get(i);
            if (item.source == 0) {
                break;
            }
            BaseAd ad = findAd(item.source, item.type);
            if (ad == null) {
                ad = AdLoaderFactory.createLoader(item);//can be null
                if (ad == null) {
                    Log.e(logTag, "resortAdsSequence could not find " + item);
                    continue;
                }
                ad.attach(this);
                loadedCount++;
            }
            if (!ad.hasInteractionTag()) {//skip ads without an interaction tag
                // This decrement also applies to an ad found by findAd, not only to one created in
                // this call.
                loadedCount -= 1;
                continue;
            }
            if (separate) {
                ArrayList<BaseAd> singleGroup = new ArrayList<>();
                singleGroup.add(ad);
                adGroups.add(singleGroup);
            } else {
                if (adGroups.size() <= 0) {
                    adGroups.add(new ArrayList<BaseAd>());//all at one
                }
                adGroups.get(0).add(ad);
            }
        }
        // Swapped in only after the whole list is built, so findAd above searched the previous
        // groups.
        this.adGroups = adGroups;
    }

    /**
     * Compares only source and type, position by position, against the list stored by resortAds;
     * false when either list is null or the sizes differ.
     */
    public boolean isSameSequence(ArrayList<ItemInteraction> interactions) {
        if (interactions == null || this.interactions == null || this.interactions.size() != interactions.size()) {
            return false;
        }
        for (int i = 0; i < this.interactions.size(); i++) {
            if (this.interactions.get(i).source != interactions.get(i).source
                    || this.interactions.get(i).type != interactions.get(i).type) {
                return false;
            }
        }
        return true;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Counts ads of the running group that have finished loading, whether they succeeded or
     * failed.
     */
    public int countReadyAds() {
        ArrayList<BaseAd> ads = currentGroup();
        if (ads == null || ads.size() <= 0) {
            return 0;
        }
        int count = 0;
        for (BaseAd ad : ads) {
            if (ad == null || !ad.isLoaded()) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * Sums the items of the successful ads in the running group; one successful ad with 2 items
     * gives 2.
     */
    public int countLoadedItems() {
        ArrayList<BaseAd> ads = currentGroup();
        if (ads == null || ads.size() <= 0) {
            return 0;
        }
        int count = 0;
        for (BaseAd ad : ads) {
            if (ad == null || !ad.isSuccess()) {
                continue;
            }
            count += ad.getItems().size();
        }
        return count;
    }

    /**
     * Posts the next group load instead of running it inline, so loading begins on the handler's
     * looper.
     */
    public void start() {
        if (destroyed) {
            throw new RuntimeException("this ads manager already bean destroyed!");
        }
        if (adGroups == null) {
            return;
        }
        handler.post(groupRunnable);
        loading = true;
    }

    /**
     * Resets every ad to the not-loaded state and rewinds groupIndex before start, so the sequence
     * runs again from the first group with fresh loads.
     */
    public void restart() {
        if (adGroups != null) {
            for (ArrayList<BaseAd> ads : adGroups) {
                for (BaseAd ad : ads) {
                    ad.reset();
                }
            }
        }
        groupIndex = 0;
        Log.e(logTag, "restart -->");
        start();
    }

    public ClickedListener getClickedListener() {
        return clickedListener;
    }

    public FailedListener getFailedListener() {
        return failedListener;
    }

    /**
     * True as soon as any ad in any group reports isExpired; BaseAd's version returns false, so
     * only a loader that overrides it can make this true.
     */
    public boolean hasOutdatedAd() {
        if (adGroups != null) {
            for (int i = 0; i < adGroups.size(); i++) {
                ArrayList<BaseAd> group = adGroups.get(i);
                for (BaseAd ad : group) {
                    if (ad.isExpired()) {
                        Log.e(logTag, ad.getClass().getSimpleName() + " is out of date");
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
