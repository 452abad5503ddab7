package com.quavilia.battery.adapter;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Listens to the grid's exit layout animation. When it ends, message 4 reaches the handler 2 s
 * later, matching the path with no grid.
 */
class LayoutAnimationListener implements Animation.AnimationListener {
    private final Handler handler;

    LayoutAnimationListener(ModeListAdapter modeListAdapter,
            Handler updateHandler) {
        this.owner = modeListAdapter;
        handler = updateHandler;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handler.sendEmptyMessageDelayed(4, 2000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    final ModeListAdapter owner;
}
