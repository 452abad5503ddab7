/*
 * Receives the broadcasts BatteryNotifier registers for and stores their values in that notifier's
 * fields. Battery status intents become a whole-degree temperature, a percent level, volts, an
 * estimated mAh rounded down to tens, and charging and AC flags. Countdown and trickle intents set
 * the countdown. Every handled action except the button click then queues a refresh 500 ms later.
 */
package com.quavilia.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class NotifierReceiver extends BroadcastReceiver {
    final BatteryNotifier notifier,outerNotifier;
    NotifierReceiver(BatteryNotifier outerNotifier,BatteryNotifier notifier) {
        this.outerNotifier = outerNotifier;
        this.notifier = notifier;
    }
    @Override
    public void onReceive(Context ctx, Intent intent) {

        String action = intent.getAction();

        switch (action) {
            case "update_countdown_action":
                // A missing countdown extra gives 0, which the trickle display shows as "00".
                notifier.countdown = intent.getIntExtra("countdown_extra", 0);

                notifier.notifyHandler.sendEmptyMessageDelayed(1, 500);
                break;
            case "stop_trickle_action":
                notifier.countdown = 15;//reset
                notifier.notifyHandler.sendEmptyMessageDelayed(1, 500);
                break;
            case "com.notifications.intent.action.ButtonClick":
                break;
            case "android.intent.action.BATTERY_CHANGED":
                //Intent 对象中提供了这些属性的详细信息
                //设备温度
                notifier.temperature = intent.getIntExtra("temperature",0);
                // Temperature is divided by 10 until it is at most 100, so a reported 315 becomes
                // 31 and 1000 becomes 100; zero or negative values are kept as they are.
                if (notifier.temperature > 0){
                    while(notifier.temperature > 100) {
                        notifier.temperature /= 10;
                    }
                }
                //电池电量结果的分值
                int batteryScale = intent.getIntExtra("scale", 0);
                //当前电池电量
                int nLevel = intent.getIntExtra("level", 100);
                //电池电量百分比
                notifier.level = (nLevel * 100) / batteryScale;
                // Voltage is treated as millivolts, so 4120 gives 4.12. Values under 1000 are
                // rescaled instead: under 10 they stay as volts (4 stays 4.0), otherwise they are
                // divided by 100 (412 becomes 4.12).
                int voltage = intent.getIntExtra("voltage", 0);
                notifier.voltage = (double) voltage / 1000;
                if (voltage < 1000) {
                    if (voltage < 10) {
                        notifier.voltage = (double) voltage / 1;
                    } else {
                        notifier.voltage = (double) voltage / 100;
                    }
                }
                // Estimated mAh is capacity times the level percent, truncated and then rounded
                // down to tens: capacity 2750 at level 33 gives 907, then 900.
                notifier.estimatedMah = (int) (notifier.capacity * notifier.level / 100);
                notifier.estimatedMah = (notifier.estimatedMah / 10) * 10;
                int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                // Both CHARGING and FULL count as charging, so a full battery still on the charger
                // keeps the charging layout.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        notifier.charging = true;
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        notifier.charging = true;
                        break;
                    default:
                        notifier.charging = false;
                        break;
                }
                if (notifier.charging) {
                    // plugged is only updated while charging and otherwise keeps its old value; a
                    // missing plug extra counts as AC.
                    int plugType = intent.getIntExtra("plugged", BatteryManager.BATTERY_PLUGGED_AC);
                    switch (plugType) {
                        case BatteryManager.BATTERY_PLUGGED_AC:
                            notifier.plugged = true;
                            break;
                        case BatteryManager.BATTERY_PLUGGED_USB:
                            notifier.plugged = false;
                            break;
                        case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                            notifier.plugged = false;
                            break;
                        default:
                            notifier.plugged = false;
                            break;
                    }
                }
                notifier.notifyHandler.sendEmptyMessageDelayed(1, 500);
                break;
            default:
                break;
        }
    }
}
