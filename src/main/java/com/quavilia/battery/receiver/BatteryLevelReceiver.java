/*
 * Converts BATTERY_CHANGED broadcasts into a percent level and reports each change to
 * SmartModeManager, which also holds the last level seen; any other action is ignored.
 */
package com.quavilia.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryLevelReceiver extends BroadcastReceiver {
    final SmartModeManager manager;
    public BatteryLevelReceiver(SmartModeManager manager) {
        this.manager = manager;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        switch (action) {
            case Intent.ACTION_BATTERY_CHANGED:
                int batteryScale = intent.getIntExtra("scale", 0);
                int nLevel = intent.getIntExtra("level", 100);
                // Level is scaled to percent, so level 150 with scale 200 gives 75; a missing
                // level extra counts as 100.
                int level = (nLevel * 100) / batteryScale;
                // With no earlier reading (-1) or an unchanged level, only the stored level is
                // updated and applyMode is not called.
                if ((manager.lastLevel != -1) && (manager.lastLevel != level)) {
                    // A rise means rising is true. For example, going from 79 to 80 gives true and
                    // applyMode receives level 80.
                    boolean rising = manager.lastLevel > level ? false : true;
                    manager.applyMode(level, rising);
                    manager.lastLevel = level;
                }  else {
                    manager.lastLevel = level;
                }
                break;
            default:
                break;
        }
    }
}
