/*
 * In both outcomes saveDailyTime runs first. The first adapter entry's value is cast to
 * AdListItem, so that entry must hold one.
 */
package com.quavilia.battery.activity;

import com.quavilia.battery.ads.AdListItem;
import com.quavilia.battery.ads.AdRatedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Same decision as ScanResultTask. It records the package names and optimizes one only when the
 * first entry has type 0 and items.
 */
class ScanResultRetryTask implements Runnable {
    final BatterySaverActivity owner;
    final BatterySaverActivity activity;

    ScanResultRetryTask(BatterySaverActivity owner, BatterySaverActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.listAdapter.getItemAt(0) != null && ((AdListItem) activity.listAdapter.getItemAt(0).getValue()).type == 0 && ((AdListItem) activity.listAdapter.getItemAt(0).getValue()).items.size() > 0) {
            List<String> keys = new ArrayList<String>();
            final List<AdRatedItem> items = ((AdListItem) activity.listAdapter.getItemAt(0).getValue()).items;

            // Package names are collected in item order, with duplicates kept, and then passed to
            // recordNow before optimizeOne runs.
            for (AdRatedItem info : items) {
                keys.add(info.packageName);
            }

            activity.saveDailyTime();
            activity.recordNow(keys);
            activity.optimizeOne();
        } else {
            activity.saveDailyTime();
            activity.optimizeNext();
        }
    }
}
