package com.quavilia.battery.view;

/**
 * Told which page of the power-mode screen to show: 0 the mode list, 1 smart mode.
 */
public interface ModeChangeListener {
	void onModeChanged(int mode);
}
