/*
 * Logs under the tag AD, gated by the shared enabled flag; errors go to Log.e and debug messages
 * to Log.d.
 */
package com.ads;

import android.util.Log;

public class AdLog {
	public static boolean enabled = true;

	public static void logError(String msg) {
		if (enabled) {
			Log.e("AD", msg);
		}
	}

	public static void logDebug(String msg) {
		if (enabled) {
			Log.d("AD", msg);
		}
	}
}
