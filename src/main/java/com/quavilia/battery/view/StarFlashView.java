package com.quavilia.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The star that flashes beside the active charging stage. It is hidden until startFlash, which
 * shows it and fades it in and out without end; stopFlash ends the flashing and hides it again.
 */
public class StarFlashView extends View {

	/** One fade from full to faint, in ms; the animation then runs back. */
	private static final long FLASH_MILLIS = 600;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Path star = new Path();

	public StarFlashView(Context context) {
		this(context, null);
	}

	public StarFlashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFFFFD54F);
		setVisibility(INVISIBLE);
	}

	/**
	 * Shows the star and starts the endless fade. A star that is already flashing goes on as it
	 * is, so repeated calls from each battery broadcast do not restart it.
	 */
	public void startFlash() {
		setVisibility(VISIBLE);
		if (getAnimation() != null) {
			return;
		}
		AlphaAnimation flash = new AlphaAnimation(1.0f, 0.2f);
		flash.setDuration(FLASH_MILLIS);
		flash.setRepeatMode(Animation.REVERSE);
		flash.setRepeatCount(Animation.INFINITE);
		startAnimation(flash);
	}

	/**
	 * Ends the fade and hides the star.
	 */
	public void stopFlash() {
		clearAnimation();
		setVisibility(INVISIBLE);
	}

	/**
	 * Rebuilds the five-pointed star to fit the new size, centred.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		star.reset();
		float cx = w / 2f;
		float cy = h / 2f;
		float outer = Math.min(w, h) / 2f;
		float inner = outer * 0.4f;
		for (int i = 0; i < 10; i++) {
			float r = (i % 2 == 0) ? outer : inner;
			double angle = Math.PI / 5 * i - Math.PI / 2;
			float x = cx + (float) (r * Math.cos(angle));
			float y = cy + (float) (r * Math.sin(angle));
			if (i == 0) {
				star.moveTo(x, y);
			} else {
				star.lineTo(x, y);
			}
		}
		star.close();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(star, paint);
	}
}
