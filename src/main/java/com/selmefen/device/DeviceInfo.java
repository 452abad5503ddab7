/*
 * Static helpers that read device facts: model, brand, OS version, network type, installed
 * packages, country and the advertising ID.
 */
package com.selmefen.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.StringUtil;

import java.util.Locale;

public class DeviceInfo {

	/**
	 * Set asynchronously by AdIdSaveTask; empty or the text "null" count as unset.
	 */
	static String adId = null;

	public static String getModel()
	{
		return Build.MODEL; 
	}

	public static String getNetworkType(Context context)
	{
		String networkType= "unknown";
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
		// A connection that is neither Wi-Fi nor mobile stays "unknown", as does no connection.
		if(ni != null && ni.isConnected()){
			if(ni.getType()==ConnectivityManager.TYPE_WIFI){
				networkType="wifi";
			}
			else if(ni.getType()==ConnectivityManager.TYPE_MOBILE){
				networkType="mobile";
			}
		}
		return networkType;
	}

	public static boolean hasPackage(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return (packageInfo != null);
	}

	public static String getBrand ()
	{
		return Build.BRAND;
	}

	public static String getAdId(Context context) {
		String result;
		if (!Prefs.isEmpty(adId)) {
			result = adId;
		} else {
			// The fetch runs in the background, so this call returns the saved ID or "none", and
			// only later calls see the new value.
			new AdIdSaveTask(context, context).execute(new Void[0]);
			adId = Prefs.getSavedAdId(context);
			result = !Prefs.isEmpty(adId) ? adId : "none";
		}

		return result;
	}

	public static String getOsVersion ()
	{
		return Build.VERSION.RELEASE;
	}

	public static String getCountryCode() {
		String countryCode = "null";
		// The SIM country is read only with READ_PHONE_STATE; otherwise, or when it is empty, the
		// default locale's country is used.
		if (AppUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
			TelephonyManager telephonyManager = (TelephonyManager) SupperBatteryApplication.appContext.getSystemService(Context.TELEPHONY_SERVICE);
			countryCode = telephonyManager.getSimCountryIso();
		}
		if (StringUtil.isEmpty(countryCode)) {
			countryCode = Locale.getDefault().getCountry();
		}
		if (!StringUtil.isEmpty(countryCode)) {
			countryCode = countryCode.toUpperCase();
		} else {
			// When both sources are empty the literal text "null" is returned, which Prefs.isEmpty
			// also treats as empty.
			countryCode = "null";
		}
		return countryCode;
	}
}
