/*
 * Turns battery broadcasts into the battery saver screen's readings and time hints. On each
 * ACTION_BATTERY_CHANGED it stores voltage, level and remaining capacity on the activity and sets
 * the charging flag from the status extra. It then picks the hint by plug type: a projected finish
 * time from per-percent charge rates, a trickle countdown once full, or a projection from
 * getFullChargeMinutes and the level when not charging. The first broadcast starts the activity's
 * animations, and later ones update the percentage text. An update_countdown_action broadcast only
 * rewrites the hint as the current time plus its minute count.
 */
package com.quavilia.battery.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class BatteryStatusReceiver extends BroadcastReceiver {
    final BatterySaverActivity activity;

    BatteryStatusReceiver(BatterySaverActivity batterySaverActivity) {
        activity = batterySaverActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            int voltage = intent.getIntExtra("voltage", 0);

            // The voltage extra is normalized to volts by its size. Values of 1000 and up are
            // divided by 1000 (4200 gives 4.2), 10 to 999 are divided by 100 (420 gives 4.2), and
            // values below 10 are kept as they are (4 gives 4.0). A missing extra reads 0 and
            // stores 0.0.
            if (voltage < 1000) {
                if (voltage < 10) {
                    activity.batteryVoltage = voltage / 1.0;
                } else {
                    activity.batteryVoltage = voltage / 100.0;
                }
            } else {
                activity.batteryVoltage = voltage / 1000.0;
            }

            // Percent comes from the raw level and scale with truncating integer division: level
            // 90 on scale 200 gives 45, and level 199 on scale 200 gives 99.
            activity.batteryLevel = (100 * intent.getIntExtra("level", 100)) / intent.getIntExtra("scale", 0);

            // The remaining capacity at this broadcast's level. For example, capacity 3000 at
            // level 50 gives 1500.
            activity.remainingMah = (int) (activity.batteryCapacity * activity.batteryLevel / 100.0);
            // scanning works as a first-broadcast flag. The first broadcast sets it and starts the
            // animations instead of writing the percentage. Every later broadcast writes the level
            // as text, 57 giving "57%".
            if (activity.scanning) {
                activity.totalText.setText(new StringBuilder().append(activity.batteryLevel).append("%").toString());
            } else {
                activity.scanning = true;
                activity.startAnimations();
            }

            // FULL counts as charging just as CHARGING does, so a full battery takes the plug-type
            // branches below. Every other status, including a missing extra, goes to the
            // not-charging branch.
            switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    activity.charging = true;
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    activity.charging = true;
                    break;
                default:
                    activity.charging = false;
                    break;
            }
            SupperBatteryApplication application = (SupperBatteryApplication) activity.getApplication();

            if (activity.charging) {
                // A missing plugged extra defaults to BATTERY_STATUS_UNKNOWN, whose value 1 equals
                // BATTERY_PLUGGED_AC, so it takes the AC path. Plug values other than AC, USB and
                // wireless match no case and leave both texts unchanged.
                switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
                    case BatteryManager.BATTERY_PLUGGED_AC: {
                        // Below 100 percent the count text always says charging. At 100 it says
                        // complete only when the trickle_is_finish preference in the config store
                        // is true.
                        if(activity.batteryLevel != 100) {
                            activity.countText.setText(R.string.action_batter_charging);
                        } else {
                            boolean trickle_is_finish = (Boolean) AppUtils.getPreferenceValue(context, "config", "trickle_is_finish", Boolean.class, false);

                            if(trickle_is_finish == true) {
                                activity.countText.setText(R.string.action_batter_charging_complete);
                            } else {
                                activity.countText.setText(R.string.action_batter_charging);
                            }
                        }

                        // Remaining time is the AC per-percent rate times the missing percent. At
                        // 2 minutes per percent and level 70 that is 60 minutes, so
                        // estimatedEndTime is now plus 3,600,000 ms, shown as HH:mm.
                        long _minutes = BatteryCapacityUtil.getMinutesPerPercent(true) * (100 - activity.batteryLevel);
                        // A zero result comes from level 100 or a zero rate, and in that case the
                        // hint switches to the trickle logic below.
                        if (_minutes != 0) {
                            activity.estimatedEndTime = System.currentTimeMillis() + _minutes * 60 * 1000L;
                            try {
                                // Each formatting step is wrapped so that any exception clears the
                                // hint to an empty string instead of leaving an older time on
                                // screen.
                                activity.hintText.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(activity.estimatedEndTime)));
                            } catch (Exception exception) {
                                activity.hintText.setText("");
                            }
                        } else {
                            boolean trickle_is_finish = (Boolean) AppUtils.getPreferenceValue(context, "config", "trickle_is_finish", Boolean.class, false);

                            // With the trickle finished, the hint is a projection that leaves
                            // estimatedEndTime unchanged: getFullChargeMinutes times the level,
                            // here 100, counted as minutes from now.
                            if(trickle_is_finish == true) {
                                activity.countText.setText(R.string.action_batter_charging_complete);

                                long _finishMinutes = BatteryCapacityUtil.getFullChargeMinutes(SupperBatteryApplication.instance) * activity.batteryLevel;
                                long currentTime = System.currentTimeMillis();
                                long target = currentTime + _finishMinutes * 60 * 1000L;
                                // Locale.ENGLISH with HH gives a 24-hour clock in Western digits
                                // whatever the device locale is.
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                                Date date = new Date(target);

                                Calendar currentCal = Calendar.getInstance();
                                Calendar targetCal = Calendar.getInstance();
                                currentCal.setTimeInMillis(currentTime);
                                targetCal.setTimeInMillis(target);

                                // The day difference uses DAY_OF_YEAR. A negative result means the
                                // target falls in the next year, so the length of the current year
                                // is added: from day 365 of a 365-day year to day 2 gives 2 - 365
                                // + 365 = 2.
                                int daysDiff = targetCal.get(Calendar.DAY_OF_YEAR) - currentCal.get(Calendar.DAY_OF_YEAR);
                                if (daysDiff < 0) {
                                    daysDiff = targetCal.get(Calendar.DAY_OF_YEAR) - currentCal.get(Calendar.DAY_OF_YEAR) + currentCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                                }

                                // Two or more days show the charge_time string with the day count.
                                // Exactly one day shows the tomorrow string, a space and HH:mm,
                                // and zero days show only HH:mm.
                                if (daysDiff > 1) {
                                    //2days
                                    try {
                                        activity.hintText.setText(activity.getString(R.string.charge_time, daysDiff));
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                } else if (daysDiff > 0) {
                                    //tomorrow
                                    try {
                                        activity.hintText.setText(new StringBuilder().append(activity.getString(R.string.tomorrow)).append(" ").append(sdf.format(date)).toString());
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                } else {
                                    //normal
                                    try {
                                        activity.hintText.setText(sdf.format(date));
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                }
                            } else {
                                // While the trickle is still running, the hint is now plus
                                // trickle_TIME minutes, which defaults to 15 when unset. A stored
                                // 0 is shown as one minute from now.
                                int time = (Integer)AppUtils.getPreferenceValue(context, "config", "trickle_TIME", Integer.class, 15);

                                if(time == 0) {
                                    try {
                                        activity.hintText.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 1*60*1000)));
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                } else {
                                    try {
                                        activity.hintText.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + time*60*1000)));
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // USB and wireless share one path, which matches the AC path except that
                    // getMinutesPerPercent is called with false.
                    case BatteryManager.BATTERY_PLUGGED_USB:
                    case BatteryManager.BATTERY_PLUGGED_WIRELESS: {
                        if(activity.batteryLevel != 100) {
                            activity.countText.setText(R.string.action_batter_charging);
                        } else {
                            boolean trickle_is_finish = (Boolean) AppUtils.getPreferenceValue(context, "config", "trickle_is_finish", Boolean.class, false);

                            if(trickle_is_finish == true) {
                                activity.countText.setText(R.string.action_batter_charging_complete);
                            } else {
                                activity.countText.setText(R.string.action_batter_charging);
                            }
                        }

                        long _minutes = BatteryCapacityUtil.getMinutesPerPercent(false) * (100 - activity.batteryLevel);
                        if (_minutes != 0) {
                            activity.estimatedEndTime = System.currentTimeMillis() + _minutes * 60 * 1000L;
                            try {
                                activity.hintText.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(activity.estimatedEndTime)));
                            } catch (Exception exception) {
                                activity.hintText.setText("");
                            }
                        } else {
                            boolean trickle_is_finish = (Boolean) AppUtils.getPreferenceValue(context, "config", "trickle_is_finish", Boolean.class, false);

                            if(trickle_is_finish == true) {
                                activity.countText.setText(R.string.action_batter_charging_complete);

                                long _finishMinutes = BatteryCapacityUtil.getFullChargeMinutes(SupperBatteryApplication.instance) * activity.batteryLevel;
                                long currentTime = System.currentTimeMillis();
                                long target = currentTime + _finishMinutes * 60 * 1000L;
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                                Date date = new Date(target);

                                Calendar currentCal = Calendar.getInstance();
                                Calendar targetCal = Calendar.getInstance();
                                currentCal.setTimeInMillis(currentTime);
                                targetCal.setTimeInMillis(target);

                                int daysDiff = targetCal.get(Calendar.DAY_OF_YEAR) - currentCal.get(Calendar.DAY_OF_YEAR);
                                if (daysDiff < 0) {
                                    daysDiff = targetCal.get(Calendar.DAY_OF_YEAR) - currentCal.get(Calendar.DAY_OF_YEAR) + currentCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                                }

                                if (daysDiff > 1) {
                                    //2days
                                    try {
                                        activity.hintText.setText(activity.getString(R.string.charge_time, daysDiff));
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                } else if (daysDiff > 0) {
                                    //tomorrow
                                    try {
                                        activity.hintText.setText(new StringBuilder().append(activity.getString(R.string.tomorrow)).append(" ").append(sdf.format(date)).toString());
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                } else {
                                    //normal
                                    try {
                                        activity.hintText.setText(sdf.format(date));
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                }
                            } else {
                                int time = (Integer)AppUtils.getPreferenceValue(context, "config", "trickle_TIME", Integer.class, 15);

                                if(time == 0) {
                                    try {
                                        activity.hintText.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 1*60*1000)));
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                } else {
                                    try {
                                        activity.hintText.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + time*60*1000)));
                                    } catch (Exception exception) {
                                        activity.hintText.setText("");
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                // Not charging also sets countText to the charging_complete string.
                // estimatedEndTime becomes now plus getFullChargeMinutes times the level, in
                // minutes: a return of 3 at level 40 puts it 120 minutes ahead.
                activity.countText.setText(R.string.action_batter_charging_complete);

                long _minutes = BatteryCapacityUtil.getFullChargeMinutes(SupperBatteryApplication.instance) * activity.batteryLevel;
                long currentTime = System.currentTimeMillis();
                activity.estimatedEndTime = currentTime + _minutes * 60 * 1000L;
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                Date date = new Date(activity.estimatedEndTime);

                Calendar currentCal = Calendar.getInstance();
                Calendar targetCal = Calendar.getInstance();
                currentCal.setTimeInMillis(currentTime);
                targetCal.setTimeInMillis(activity.estimatedEndTime);

                int daysDiff = targetCal.get(Calendar.DAY_OF_YEAR) - currentCal.get(Calendar.DAY_OF_YEAR);
                if (daysDiff < 0) {
                    daysDiff = targetCal.get(Calendar.DAY_OF_YEAR) - currentCal.get(Calendar.DAY_OF_YEAR) + currentCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                }
                // Here one try covers all three day cases, so a failure in any of them clears the
                // hint.
                try {
                    if (daysDiff > 1) {
                        //2days
                        activity.hintText.setText(activity.getString(R.string.charge_time, daysDiff));
                    } else if (daysDiff > 0) {
                        //tomorrow
                        activity.hintText.setText(new StringBuilder().append(activity.getString(R.string.tomorrow)).append(" ").append(sdf.format(date)).toString());
                    } else {
                        //normal
                        activity.hintText.setText(sdf.format(date));
                    }
                } catch (Exception exception) {
                    activity.hintText.setText("");
                }
            }
        } else if ("update_countdown_action".equals(intent.getAction())) {
            // The countdown broadcast carries minutes in countdown_extra. A missing or zero value
            // is shown as one minute from now, and 25 is shown as now plus 25 minutes.
            int countdownMinutes = intent.getIntExtra("countdown_extra", 0);

            try {
                if (countdownMinutes == 0) {
                    activity.hintText.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 1 * 60 * 1000)));
                } else {
                    activity.hintText.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + countdownMinutes * 60 * 1000)));
                }
            } catch (Exception exception) {
                activity.hintText.setText("");
            }
        }
    }
}
