/*
 * Notified by AdManager after an ad has been shown and, if enabled, the others hidden.
 */
package com.ads;

public interface AdLoadCallback {
	void onLoadFinished();
}
