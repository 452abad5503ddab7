/*
 * Decides what follows the unlock-clean animation. When AppUtils.getRemoteIsoutState returns 0, it
 * records an analytics event tagged with the country, opens UnlockCleanFinishActivity with the
 * freed size, and closes this activity. Otherwise it shows the activity's result dialog.
 */
package com.quavilia.battery.lock;

import android.content.Intent;
import android.view.animation.Animation;

import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

class UnlockAnimationListener implements Animation.AnimationListener {
    final UnLockCleanActivity activity;
    UnlockAnimationListener(UnLockCleanActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(AppUtils.getRemoteIsoutState(activity) == 0) {
            HashMap<String,String> map = new HashMap<String,String>();
            map.put("country", activity.regionHelper.getCountry());
            com.analytics.agent.Analytics.onEvent(activity, "entry_unlock_activity_count", map);
            Intent intent = new Intent(activity, UnlockCleanFinishActivity.class);
            intent.putExtra("size", activity.freedSize);
            activity.startActivity(intent);
            // The animation is cleared before finishing so the icon stops animating as the
            // activity closes.
            activity.animatedIcon.clearAnimation();
            activity.finish();
        }else{
            activity.showResultDialog();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
