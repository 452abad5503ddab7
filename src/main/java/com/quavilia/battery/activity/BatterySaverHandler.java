/*
 * Runs the battery saver screen as a set of numbered steps, each handled on this Handler. Each
 * step reads or writes the activity's shared fields: groups, resultAdapter, the mode flags and its
 * handler. Message 2 builds a group from the optimize items and then sends 1. Message 1 binds the
 * list and either finishes at once when the list is empty or schedules 5 three seconds later.
 * Messages 3 to 6 run the exit animation, the automatic start, the animation stop and the finish.
 */
package com.quavilia.battery.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.adapter.ModeListAdapter;
import com.quavilia.battery.ads.AdCountItem;
import com.quavilia.battery.ads.AdListItem;
import com.quavilia.battery.ads.DefaultValueList;
import com.quavilia.battery.ads.ValueHolder;

import java.util.List;

class BatterySaverHandler extends Handler {
  final BatterySaverActivity activity;

  BatterySaverHandler(BatterySaverActivity batterySaverActivity) {
    this.activity = batterySaverActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Messages that arrive after the activity starts finishing are dropped, so delayed messages
    // such as 5 do nothing on a closing screen.
    if (!activity.isFinishing()) {
      switch (msg.what) {
        case 1:
          // A new adapter is built over the current groups on every message 1, so groups must be
          // filled before 1 is sent, as case 2 does.
          activity.resultAdapter = new ModeListAdapter(activity, activity.groups);
          activity.pinnedList.setAdapter(activity.resultAdapter);
          if (activity.resultAdapter.isEmpty()
              || activity.groups.size() == 0) {
            activity.finishOptimize();
          } else {
            // A failure in updateViews is only printed, and message 5 is still scheduled.
            try {
              activity.updateViews();
            } catch (Exception e) {
              e.printStackTrace();
            }

            // The delay is in milliseconds, so step 5 runs about three seconds after the list is
            // shown.
            activity.handler.sendEmptyMessageDelayed(5, 3000L);
          }
          break;
        case 2:
          List optimizeItems = activity.buildOptimizeItems();
          if (optimizeItems != null && optimizeItems.size() > 0) {
            // A group is one AdCountItem with section 1 followed by one ValueHolder per item. For
            // example, 3 items make 4 entries. It is only added when the list is non-empty.
            DefaultValueList group = new DefaultValueList();
            AdCountItem countItem = new AdCountItem();
            group.addItem(countItem);
            countItem.section = 1;

            for (AdListItem listItem : (List<AdListItem>) optimizeItems) {
              ValueHolder data = new ValueHolder();
              data.setValue(listItem);
              group.addItem(data);
            }

            activity.groups.add(group);
          }

          // Message 1 is sent whether or not a group was added, so an empty item list still ends
          // in finishOptimize.
          activity.handler.sendEmptyMessage(1);
          break;
        case 3:
          ((TextView) activity.findViewById(R.id.num))
              .setText(activity.getResources().getString(R.string.message_numbers));
          // The exit animation is handed the activity's handler.
          activity.resultAdapter.startExitAnimation(activity.handler);
          break;
        case 4:
          // All three flags are set before startOptimize runs.
          activity.autoMode = true;
          activity.expanded = true;
          activity.isSaving = true;
          activity.startOptimize();
          break;
        case 5:
          activity.stopAnimations();
          activity.bindHandler();
          break;
        case 6:
          activity.finishOptimize();
      }
    }

  }
}
