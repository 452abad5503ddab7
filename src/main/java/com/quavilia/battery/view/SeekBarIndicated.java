package com.quavilia.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A SeekBar in a frame, set through setMax/setValue; the inner bar's changes go to the listener
 * given with setOnSeekBarChangeListener.
 */
public class SeekBarIndicated extends FrameLayout {

	private final SeekBar seekBar;

	public SeekBarIndicated(Context context) {
		this(context, null);
	}

	public SeekBarIndicated(Context context, AttributeSet attrs) {
		super(context, attrs);
		seekBar = new SeekBar(context);
		addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setMax(int max) {
		seekBar.setMax(max);
	}

	/**
	 * Moves the bar to progress; a listener already set hears it as not from the user.
	 */
	public void setValue(int progress) {
		seekBar.setProgress(progress);
	}

	public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		seekBar.setOnSeekBarChangeListener(listener);
	}
}
