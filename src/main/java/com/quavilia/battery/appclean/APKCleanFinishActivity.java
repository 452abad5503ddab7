/*
 * Finish screen reached after a confirmed app clean; it gives DetailActivity its title string and
 * ad type 8.
 */
package com.quavilia.battery.appclean;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.DetailActivity;

public class APKCleanFinishActivity extends DetailActivity {
    @Override
    public int getTitleResId() {
        return R.string.aoout_apk_clean;
    }

    @Override
    public int getAdType() {
        return 8;
    }

}
