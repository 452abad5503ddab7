package com.quavilia.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.quavilia.battery.R;

/**
 * The cooling result's animation: a snowflake that turns one and a half times and shrinks to half
 * its size, centred in the view. It draws itself frame by frame while animating is true (its
 * owner sets started and animating and invalidates once), and stops on the last frame after
 * getAnimationDuration ms.
 */
public class CoolingView extends View {

	private static final long ANIMATION_DURATION = 1800L;

	/**
	 * Set by the owner when it starts the animation, so that it starts only once.
	 */
	public boolean started;

	/**
	 * True while frames are still to come.
	 */
	public boolean animating;

	/**
	 * The snowflake; the owner recycles it when its screen goes.
	 */
	public Bitmap bitmap;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	private long startTime;

	public CoolingView(Context context) {
		super(context);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cooling_snowflake);
	}

	public CoolingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cooling_snowflake);
	}

	/**
	 * Total length of the animation, in ms.
	 */
	public long getAnimationDuration() {
		return ANIMATION_DURATION;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		float fraction = 0;
		if (animating) {
			long now = AnimationUtils.currentAnimationTimeMillis();
			if (startTime == 0) {
				startTime = now;
			}
			fraction = Math.min(1f, (now - startTime) / (float) ANIMATION_DURATION);
			if (fraction >= 1f) {
				animating = false;
			}
		} else if (started) {
			fraction = 1f;
		}
		float size = Math.min(getWidth(), getHeight()) * (1f - fraction / 2f);
		float scale = size / Math.max(bitmap.getWidth(), bitmap.getHeight());
		canvas.save();
		canvas.translate(getWidth() / 2f, getHeight() / 2f);
		canvas.rotate(540f * fraction);
		canvas.scale(scale, scale);
		canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
		canvas.restore();
		if (animating) {
			invalidate();
		}
	}
}
