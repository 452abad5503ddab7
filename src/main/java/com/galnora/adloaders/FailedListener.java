/*
 * Callback run on the handler's thread for the manager's failed notification.
 */
package com.galnora.adloaders;

public interface FailedListener {
	public void onFailed();
}
