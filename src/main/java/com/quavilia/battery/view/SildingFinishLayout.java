/*
 * Moves its content right with the finger, and on release slides it off to the right or back to
 * the start. onTouch tracks the swipe and picks the target, scrollRight or scrollOrigin starts the
 * Scroller, and computeScroll steps it on each redraw and tells the listener when the off-screen
 * slide ends.
 */
package com.quavilia.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * Swipe-to-close layout: its content follows a rightward swipe. Released past half its width, the
 * content slides off to the right and the listener is told; released earlier, it slides back.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {

	private final int touchSlop;
	private final Scroller scroller;
	private OnSildingFinishListener onSildingFinishListener;

	private int downX;
	private int lastX;
	private boolean isSilding;
	private boolean isFinish;

	public SildingFinishLayout(Context context) {
		this(context, null);
	}

	public SildingFinishLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SildingFinishLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scroller = new Scroller(context);
	}

	public void setOnSildingFinishListener(OnSildingFinishListener onSildingFinishListener) {
		this.onSildingFinishListener = onSildingFinishListener;
	}

	/**
	 * Follows the finger to the right only; a leftward move never scrolls past the start.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw x keeps the reference fixed while the content scrolls.
			downX = lastX = (int) event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) event.getRawX();
			// A rightward move gives a negative delta and a negative scrollX, which shifts the
			// content right: a finger moving from 100 to 130 scrolls by -30.
			int deltaX = lastX - moveX;
			lastX = moveX;
			if (moveX - downX > touchSlop) {
				isSilding = true;
			}
			if (isSilding && moveX - downX >= 0) {
				scrollBy(deltaX, 0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isSilding = false;
			// Released past half the width: in a 1080 px view, a scrollX of -540 or less.
			if (getScrollX() <= -getWidth() / 2) {
				isFinish = true;
				scrollRight();
			} else {
				scrollOrigin();
				isFinish = false;
			}
			break;
		}
		return true;
	}

	private void scrollRight() {
		int delta = getWidth() + getScrollX();
		// Ends one pixel short of the full width: from scrollX -600 in a 1080 px view it moves 479
		// px over 480 ms.
		scroller.startScroll(getScrollX(), 0, -delta + 1, 0, Math.abs(delta));
		postInvalidate();
	}

	private void scrollOrigin() {
		int delta = getScrollX();
		scroller.startScroll(getScrollX(), 0, -delta, 0, Math.abs(delta));
		postInvalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();

			// The final step returns true with the scroller finished, so the listener is told
			// once.
			if (scroller.isFinished() && isFinish && onSildingFinishListener != null) {
				onSildingFinishListener.onSildingFinish();
			}
		}
	}

	public interface OnSildingFinishListener {
		void onSildingFinish();
	}
}
