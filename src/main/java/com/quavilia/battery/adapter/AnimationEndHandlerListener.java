/*
 * Posts message 3 to the given handler 500 ms after the expanded layout's fade-in ends.
 * ModeListAdapter uses the same delay when there is no layout to fade.
 */
package com.quavilia.battery.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

class AnimationEndHandlerListener extends AnimatorListenerAdapter {
    private final Handler handler;

    AnimationEndHandlerListener(ModeListAdapter modeListAdapter,
            Handler updateHandler) {
        super();
        this.owner = modeListAdapter;
        this.handler = updateHandler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        handler.sendEmptyMessageDelayed(3, 500L);
    }

    final ModeListAdapter owner;
}
