package com.quavilia.battery.activity;

import com.quavilia.battery.ads.AdListItem;
import com.quavilia.battery.ads.AdRatedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides the next step after a scan from the first adapter entry.
 */
class ScanResultTask implements Runnable {
    final BatterySaverActivity owner;
    final BatterySaverActivity activity;
    ScanResultTask(BatterySaverActivity owner, BatterySaverActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void run() {
        // Only a first entry whose count is 0 and whose list is non-empty has its package names
        // recorded and is optimized as one. Every other case optimizes the next.
        if (activity.listAdapter.getItemAt(0) != null && ((AdListItem) activity.listAdapter.getItemAt(0).getValue()).type == 0 && ((AdListItem) activity.listAdapter.getItemAt(0).getValue()).items.size() > 0) {
            List<String> keys = new ArrayList<String>();
            final List<AdRatedItem> items = ((AdListItem) activity.listAdapter.getItemAt(0).getValue()).items;

            for (AdRatedItem info : items) {
                keys.add(info.packageName);
            }

            // The daily time is saved on both paths, before anything is recorded.
            activity.saveDailyTime();
            activity.recordNow(keys);
            activity.optimizeOne();
        } else {
            activity.saveDailyTime();
            activity.optimizeNext();
        }
    }
}
