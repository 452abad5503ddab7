/*
 * Advertising ID task that, on the main thread, stores the fetched ID or falls back to the
 * device's Android ID.
 */
package com.selmefen.device;

import android.content.Context;
import android.provider.Settings;

class AdIdSaveTask extends AdIdTask {
	private final Context context2;

	AdIdSaveTask(Context context, Context context2) {
		super(context);
		this.context2 = context2;
	}

	protected void onIdLoaded(String id) {
		// The "android_id" fallback is stored only in memory, never in preferences.
		if (Prefs.isEmpty(id)) {
			DeviceInfo.adId = Settings.Secure.getString(context2.getContentResolver(), "android_id");
		} else {
			DeviceInfo.adId = id;
			Prefs.saveAdId(context2, id);
		}
	}

	@Override
	protected void onPostExecute(Object adId) {
		onIdLoaded((String) adId);
	}
}
