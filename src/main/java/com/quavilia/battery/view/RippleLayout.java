/*
 * Paints a circle that grows from the touch point to the farthest corner, then clears it. Children
 * get each touch first, and the circle starts after. RippleUpdateListener feeds radius from the
 * animator, RippleEndListener clears it, and overlay decides whether the circle is painted after
 * or before the children.
 */
package com.quavilia.battery.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame {@link RippleBuilder} puts around a view: a touch starts a circle at the finger that
 * grows from the set diameter until it covers the view, then goes. Touches pass on to the view
 * unchanged.
 */
public class RippleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean overlay;
    private int duration;
    private float startRadius;
    private int baseAlpha;
    private float centerX;
    private float centerY;
    private float radius;
    private ValueAnimator animator;

    RippleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    void setRipple(int color, float alpha, boolean overlay, int duration, float diameterPx) {
        paint.setColor(color);
        // Alpha is clamped to 0..1 and scaled to 0..255, so 0.2 gives 51. drawRipple sets it on
        // each draw, over the colour's own alpha.
        this.baseAlpha = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        this.overlay = overlay;
        this.duration = duration;
        this.startRadius = diameterPx / 2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startRipple(event.getX(), event.getY());
        }
        return handled;
    }

    private void startRipple(float x, float y) {
        // Cancelling ends the old animator, and its end listener clears radius and nulls animator,
        // so this must happen before the new animator is stored.
        if (animator != null) {
            animator.cancel();
        }
        centerX = x;
        centerY = y;
        // This is the distance to the farthest corner: in a 200x100 view touched at (50,30) it is
        // hypot(150,70), about 165.
        float endRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        // The max keeps the circle from shrinking when the view is smaller than its starting
        // diameter.
        animator = ValueAnimator.ofFloat(startRadius, Math.max(startRadius, endRadius));
        animator.setDuration(duration);
        animator.addUpdateListener(new RippleUpdateListener(this));
        animator.addListener(new RippleEndListener(this));
        animator.start();
    }

    void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    void endRipple() {
        radius = 0;
        animator = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!overlay) {
            drawRipple(canvas);
        }
        super.dispatchDraw(canvas);
        if (overlay) {
            drawRipple(canvas);
        }
    }

    private void drawRipple(Canvas canvas) {
        if (radius > 0) {
            paint.setAlpha(baseAlpha);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
