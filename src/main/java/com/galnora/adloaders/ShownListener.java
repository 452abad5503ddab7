/*
 * Callback run on the handler's thread when the running group's items are ready to show.
 */
package com.galnora.adloaders;

public interface ShownListener {
	public void onShown();
}
