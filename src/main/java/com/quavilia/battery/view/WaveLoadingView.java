package com.quavilia.battery.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Water filled to a percentage of the view's height, its surface a sine wave in the wave colour
 * with a lighter wave behind it. While animating (during charging) the waves roll sideways.
 * Callers use two names for the animation: start/stop/isRunning and
 * startAnimation/cancelAnimation/isAnimating do the same.
 */
public class WaveLoadingView extends View {

    private static final int DEFAULT_WAVE_COLOR = 0xFF4CAF50;
    private static final long WAVE_PERIOD_MS = 1500;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private WaveShape shapeType = WaveShape.RECTANGLE;
    private int progressValue;
    /** Wave height (crest to mean level) in percent of the view's height. */
    private int amplitudePercent = 5;
    /** Horizontal shift of the waves, 0..1 of one wavelength. */
    private float phase;
    private ValueAnimator animator;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.FILL);
        backWavePaint.setStyle(Paint.Style.FILL);
        setWaveColor(DEFAULT_WAVE_COLOR);
    }

    public void setShapeType(WaveShape shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        backWavePaint.setColor(Color.argb(Color.alpha(color) / 2, Color.red(color),
                Color.green(color), Color.blue(color)));
        invalidate();
    }

    /** Water level in percent; values outside 0..100 are clamped. */
    public void setProgressValue(int progress) {
        progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    /** Wave height in percent of the view's height (0 gives a flat surface). */
    public void setRatio(int ratio) {
        amplitudePercent = Math.max(0, Math.min(50, ratio));
        invalidate();
    }

    /** Starts the rolling waves; does nothing when they already roll. */
    public void start() {
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(WAVE_PERIOD_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new WavePhaseListener(this));
        animator.start();
    }

    /** Stops the waves where they are. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isRunning() {
        return animator != null && animator.isStarted();
    }

    public void startAnimation() {
        start();
    }

    public void cancelAnimation() {
        stop();
    }

    public boolean isAnimating() {
        return isRunning();
    }

    void setPhase(float phase) {
        this.phase = phase;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || progressValue == 0) {
            return;
        }
        float level = h * (1f - progressValue / 100f);
        float amplitude = h * amplitudePercent / 100f;
        drawWave(canvas, backWavePaint, w, h, level, amplitude, phase + 0.25f);
        drawWave(canvas, wavePaint, w, h, level, amplitude, phase);
    }

    /** Fills from the bottom up to a sine surface of one wavelength across the view. */
    private void drawWave(Canvas canvas, Paint paint, int w, int h, float level, float amplitude,
            float shift) {
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * ((double) x / w + shift);
            path.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        path.lineTo(w, (float) (level + amplitude * Math.sin(2 * Math.PI * (1 + shift))));
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
