/*
 * Ties ShortcutActivity's progress animator to its animation view. On start, it runs the view's
 * animation if it is idle. On end, it shows the completion text, cancels the view's animation and,
 * after 1.5 s, opens the result screen through ShortcutResultRunnable.
 */
package com.quavilia.battery.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

class ShortcutAnimatorListener extends AnimatorListenerAdapter {
  final ShortcutActivity activity;

  ShortcutAnimatorListener(ShortcutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    activity.statusText.setText("Power saving complete");
    if (this.activity.animationView.isAnimating()) {
      this.activity.animationView.cancelAnimation();
    }

    (new Handler()).postDelayed(new ShortcutResultRunnable(this), 1500L);
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    if (!this.activity.animationView.isAnimating()) {
      this.activity.animationView.startAnimation();
    }

  }
}
