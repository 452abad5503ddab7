/*
 * Action run when the user presses OK in ConfirmDialog.
 */
package com.quavilia.battery.view;

public interface ConfirmCallback {
	void onConfirm();
}
