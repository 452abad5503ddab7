/*
 * Copies each animated value onto the given progress bar.
 */
package com.quavilia.battery.activity;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

class ShortcutAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final ShortcutActivity activity;
  private final ProgressBar progressBar;

  ShortcutAnimatorUpdateListener(ShortcutActivity activity, ProgressBar progressBar) {
    this.activity = activity;
    this.progressBar = progressBar;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Integer values, as an int ValueAnimator does; any other type makes
    // this cast throw ClassCastException.
    int val = (Integer) animation.getAnimatedValue();
    progressBar.setProgress(val);

  }
}
