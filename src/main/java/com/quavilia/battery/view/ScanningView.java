package com.quavilia.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The cooling scan: a figure over a progress bar, swept once from the bottom to the top by a beam
 * with a line on its leading edge. ScanPreDrawListener loads the bitmaps and fits the rects once
 * the view has a size, ProgressAnimation moves beamPosition, and the ProgressListener given to
 * startScanning is told when the sweep ends. Nothing is drawn before the setup has run.
 */
public class ScanningView extends View {

	/**
	 * Length of one sweep, in ms.
	 */
	static final long SCAN_DURATION = 3000L;

	boolean initialized;
	int viewWidth;
	int viewHeight;
	/**
	 * 2 is STATUS_NEED_OPT.
	 */
	int status;
	Bitmap progressBitmap;
	Bitmap figureBitmap;
	Bitmap beamBitmap;
	Bitmap progressBgBitmap;
	Rect viewRect;
	final Rect boundsRect = new Rect();
	final Rect progressRect = new Rect();
	final Rect progressBgRect = new Rect();
	final Rect figureRect = new Rect();
	final Rect beamRect = new Rect();
	int progressTop;
	int progressHeight;
	/**
	 * y of the beam's line: progressTop + progressHeight at the start, progressTop at the end.
	 */
	float beamPosition;
	final Paint bitmapPaint = new Paint();
	final Paint beamPaint = new Paint();
	final Paint linePaint = new Paint();
	ProgressListener listener;

	public ScanningView(Context context) {
		super(context);
	}

	public ScanningView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Scales r to the largest size that fits in bounds with its aspect ratio kept, and centres it
	 * there. An empty r is left as it is.
	 */
	void fitRect(Rect r, Rect bounds) {
		if (r.width() <= 0 || r.height() <= 0) {
			return;
		}
		float scale = Math.min((float) bounds.width() / r.width(), (float) bounds.height() / r.height());
		int w = (int) (r.width() * scale);
		int h = (int) (r.height() * scale);
		int left = bounds.left + (bounds.width() - w) / 2;
		int top = bounds.top + (bounds.height() - h) / 2;
		r.set(left, top, left + w, top + h);
	}

	/**
	 * Starts one sweep: the bitmaps are set up on the next pre-draw with a size, and listener is
	 * told when the sweep has reached the top.
	 */
	public void startScanning(int status, Context context, ProgressListener listener) {
		this.status = status;
		this.listener = listener;
		getViewTreeObserver().addOnPreDrawListener(new ScanPreDrawListener(this, context, 0, 0));
		ProgressAnimation animation = new ProgressAnimation(this);
		animation.setDuration(SCAN_DURATION);
		animation.setInterpolator(new LinearInterpolator());
		animation.setAnimationListener(new ScanFinishListener(this));
		startAnimation(animation);
	}

	/**
	 * Background bar, then the part of the bar the beam has passed (below it), the figure, the
	 * beam trailing below its line, and the line.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!initialized) {
			return;
		}
		canvas.drawBitmap(progressBgBitmap, null, progressBgRect, bitmapPaint);
		canvas.save();
		canvas.clipRect(progressRect.left, beamPosition, progressRect.right, progressRect.bottom);
		canvas.drawBitmap(progressBitmap, null, progressRect, bitmapPaint);
		canvas.restore();
		canvas.drawBitmap(figureBitmap, null, figureRect, bitmapPaint);
		canvas.save();
		canvas.translate(0, beamPosition);
		canvas.drawBitmap(beamBitmap, null, beamRect, beamPaint);
		canvas.restore();
		canvas.drawLine(0, beamPosition, viewWidth, beamPosition, linePaint);
	}
}
