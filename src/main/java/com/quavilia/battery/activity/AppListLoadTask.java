/*
 * Rebuilds the activity's list groups from the running apps and then sends handler message 2. With
 * a non-empty result it adds one group: an AdCountItem with section 0, then a ValueHolder wrapping
 * an AdListItem of type 0 that holds the items.
 */
package com.quavilia.battery.activity;

import com.quavilia.battery.ads.AdCountItem;
import com.quavilia.battery.ads.AdListItem;
import com.quavilia.battery.ads.AdRatedItem;
import com.quavilia.battery.ads.DefaultValueList;
import com.quavilia.battery.ads.ValueHolder;

import java.util.ArrayList;
import java.util.List;

class AppListLoadTask implements Runnable {
   final BatterySaverActivity activity;
    AppListLoadTask(BatterySaverActivity batterySaverActivity) {
        this.activity = batterySaverActivity;
    }
    @Override
    public void run() {
        // groups is replaced before the apps are collected, so a null or empty result leaves it
        // empty, and the message is still sent.
        activity.groups = new ArrayList<DefaultValueList>();
        List<AdRatedItem> items = activity.collectRunningApps();

        if (items != null && items.size() > 0) {
            DefaultValueList values = new DefaultValueList();
            AdCountItem adCountItem = new AdCountItem();
            adCountItem.section = 0;
            values.addItem(adCountItem);

            AdListItem listItem = new AdListItem();
            listItem.type = 0;
            listItem.items = items;

            ValueHolder valueHolder = new ValueHolder();
            valueHolder.setValue(listItem);
            values.addItem(valueHolder);

            activity.groups.add(values);
        }

        activity.handler.sendEmptyMessage(2);
    }
}
