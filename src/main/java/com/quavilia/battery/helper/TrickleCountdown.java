/*
 * Counts down the trickle phase for TrickleController, broadcasting the whole minutes left on each
 * tick and storing them as "trickle_TIME". When time runs out it broadcasts "stop_trickle_action",
 * which ChargeReceiver handles by clearing the started flag. It then marks the controller
 * finished, persists that, and announces it together with the finish time.
 */
package com.quavilia.battery.helper;

import android.content.Intent;
import android.os.CountDownTimer;

public class TrickleCountdown extends CountDownTimer {
    final TrickleController tricklecontroller;

    public TrickleCountdown(TrickleController controller, long millisInFuture,
                            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tricklecontroller = controller;
    }

    @Override
    public void onFinish() {
        this.tricklecontroller.sendSafely(new Intent("stop_trickle_action"));
        this.tricklecontroller.trickleFinished = true;
        AppUtils.putPreferenceValue(this.tricklecontroller.service, "config", "trickle_is_finish", this.tricklecontroller.trickleFinished);
        Intent intent = new Intent("syn_isfinish_action");
        intent.putExtra("isfinish_extra", this.tricklecontroller.trickleFinished);
        intent.putExtra("finish_time_extra", System.currentTimeMillis());
        this.tricklecontroller.sendSafely(intent);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Intent intent = new Intent("update_countdown_action");
        int minutesLeft;
        // Remaining time is rounded up to whole minutes: 870000 ms leaves 30000 over, giving 14 +
        // 1 = 15, while exactly 840000 ms gives 14.
        if (millisUntilFinished % 60000 != 0) {
            minutesLeft = (int) (1 + millisUntilFinished / 60000);
        } else {
            minutesLeft = (int) (millisUntilFinished / 60000);
        }
        intent.putExtra("countdown_extra", minutesLeft);
        this.tricklecontroller.sendSafely(intent);
        AppUtils.putPreferenceValue(this.tricklecontroller.service, "config", "trickle_TIME", Integer.valueOf(minutesLeft));
    }

}
