/*
 * Configures DetailActivity for the screen shown after the unlock clean-up, supplying the
 * unlock_accelerate_title string and ad type 9.
 */
package com.quavilia.battery.lock;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.DetailActivity;

public class UnlockCleanFinishActivity extends DetailActivity {
    @Override
    public int getTitleResId() {
        return R.string.unlock_accelerate_title;
    }

    @Override
    public int getAdType() {
        return 9;
    }

}
