/*
 * Callback run when the pending dot types have all finished pulsing.
 */
package com.quavilia.battery.view;

public interface AllFinishedCallback {
	void onAllFinished();
}
