package com.quavilia.battery.accessi;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Reads whether an accessibility service of this app is switched on.
 */
public class AccessibilityHelper {

	/**
	 * True when Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES lists a service of this package
	 * ("package/class" entries separated by ':') and accessibility is on.
	 */
	public static boolean isAccessibilityEnabled(Context context) {
		try {
			if (Settings.Secure.getInt(context.getContentResolver(),
					Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
				return false;
			}
			String services = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
			if (TextUtils.isEmpty(services)) {
				return false;
			}
			TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
			splitter.setString(services);
			for (String service : splitter) {
				if (service.startsWith(context.getPackageName() + "/")) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
