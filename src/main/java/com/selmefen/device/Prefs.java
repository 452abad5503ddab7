/*
 * Typed read and write helpers for private shared preferences, plus the saved advertising ID, a
 * URL opener and an emptiness test.
 */
package com.selmefen.device;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Prefs {
	/**
	 * A null default returns null without touching preferences; otherwise the value type picks the
	 * typed getter.
	 */
	public static Object getPref(Context context, String sName, String sKey, Class<?> valueType, Object defaultValue) {
		Object result = null;
		if (defaultValue != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(sName, Context.MODE_PRIVATE);
			// Drops the ten-character "java.lang." prefix, so String.class gives "String"; any
			// other type returns null.
			String type = valueType.getName().substring(10);
			if (type.equals("Boolean")) {
				result = sharedPreferences.getBoolean(sKey, defaultValue instanceof Boolean ? (Boolean) defaultValue : false);
			} else if (type.equals("Float")) {
				result = sharedPreferences.getFloat(sKey, defaultValue instanceof Float ? (Float) defaultValue : 0.0f);
			} else if (type.equals("Integer")) {
				result = sharedPreferences.getInt(sKey, defaultValue instanceof Integer ? (Integer) defaultValue : 0);
			} else if (type.equals("Long")) {
				result = sharedPreferences.getLong(sKey, defaultValue instanceof Long ? (Long) defaultValue : 0L);
			} else if (type.equals("String")) {
				result = sharedPreferences.getString(sKey, defaultValue instanceof String ? (String) defaultValue : null);
			}
		}
		return result;
	}

	public static String getSavedAdId(Context context) {
		return (String) getPref(context, "ad_preference_file_config", "gp_gaid", String.class, "");
	}

    public static void saveAdId(Context context, String adId) {
        putPref(context, "ad_preference_file_config", "gp_gaid", adId);
    }

	/**
	 * Values of other types write nothing, though commit still runs; commit writes synchronously.
	 */
	public static void putPref(Context context, String sName, String sKey, Object value) {
		SharedPreferences.Editor sp = context.getSharedPreferences(sName, Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean) {
			sp.putBoolean(sKey, (Boolean) value);
		} else if (value instanceof Float) {
			sp.putFloat(sKey, (Float) value);
		} else if (value instanceof Integer) {
			sp.putInt(sKey, (Integer) value);
		} else if (value instanceof Long) {
			sp.putLong(sKey, (Long) value);
		} else if (value instanceof String) {
			sp.putString(sKey, (String) value);
		}
		sp.commit();
	}

	public static boolean openUrl(Context context, String key, String url) {
		boolean result = false;
		try {
			// With the stock browser package present, its activity is started explicitly;
			// otherwise any handler for ACTION_VIEW is used in a new task.
			if (DeviceInfo.hasPackage(context, "com.android.browser")) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setData(Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

    /**
     * The literal text "null" counts as empty as well as null and "".
     */
    public static boolean isEmpty (CharSequence sequence) {
        return sequence == null || sequence.equals("")
                || sequence.equals("null");
    }
}
