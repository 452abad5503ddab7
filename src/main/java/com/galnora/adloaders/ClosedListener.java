/*
 * Callback run on the handler's thread for the manager's closed notification.
 */
package com.galnora.adloaders;

public interface ClosedListener {
	public void onClosed();
}
