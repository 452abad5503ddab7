package com.quavilia.battery.view;

/**
 * Told by ScanningView once its scan has run to the end.
 */
public interface ProgressListener {
	void onFinished();
}
