/*
 * Builds analytics event names from integer placement, network and format codes and sends them
 * with the saved country, logging each one too. init must run first, since config stays null until
 * then and logEvent and logEventWithError read it.
 */
package com.selmefen.device;

import android.content.Context;
import android.util.Log;

import com.analytics.agent.Analytics;
import com.quavilia.battery.ads.CountryConfig;

import java.util.HashMap;

public class AdStats {
    private static final String TAG = AdStats.class.getSimpleName();
    private static CountryConfig config;
    public static Context context;

    /**
     * Codes outside the table, such as 5, map to "unknown".
     */
    private static String getPlacementName(int placement) {
        String sWhatAd = "unknown";
        switch (placement) {
            case 1:
                sWhatAd = "main";
                break;
            case 2:
                sWhatAd = "main_2";
                break;
            case 3:
                sWhatAd = "optimize";
                break;
            case 4:
                sWhatAd = "charge";
                break;
            case 6:
                sWhatAd = "lock";
                break;
            case 7:
                sWhatAd = "splash";
                break;
            case 8:
                sWhatAd = "apkclean";
                break;
            case 9:
                sWhatAd = "unlock";
                break;
            default:
                sWhatAd = "unknown";
        }
        return sWhatAd;
    }

    private static String getNetworkName(int network) {
        String sNetworkType = "unknown";
        switch (network) {
            case 1:
                sNetworkType = "ziyou";
                break;
            case 2:
                sNetworkType = "fb";
                break;
            case 3:
                sNetworkType = "admob";
                break;
            case 4:
                sNetworkType = "applovin";
                break;
            case 8:
                sNetworkType = "fb2";
                break;
            case 9:
                sNetworkType = "admob2";
                break;
            case 11:
                sNetworkType = "adx";
                break;
            case 12:
                sNetworkType = "fb3";
                break;
            case 13:
                sNetworkType = "adx2";
                break;
            case 14:
                sNetworkType = "mopub";
                break;
            default:
                sNetworkType = "unknown";
                break;
        }
        return sNetworkType;
    }

    private static String getFormatName(int format) {
        String sTypeName = "unknown";
        switch (format) {
            case 1:
                sTypeName = "banner";
                break;
            case 2:
                sTypeName = "bigbanner";
                break;
            case 3:
                sTypeName = "native";
                break;
            case 4:
                sTypeName = "int";
                break;
            default:
                sTypeName = "unknown";
        }
        return sTypeName;
    }

    /**
     * For example logLoad(6, 2, 3) sends "lock_fb_native_load_count".
     */
    public static void logLoad(int placement, int network, int format) {
        logEvent(getPlacementName(placement) + "_" + getNetworkName(network) + "_" + getFormatName(format) + "_" + "load_count");
    }

    /**
     * The error text goes both into the log line and into the event's adError field.
     */
    public static void logLoadError(int placement, int network, int format, String error) {
        logEventWithError(getPlacementName(placement) + "_" + getNetworkName(network) + "_" + getFormatName(format) + "_" + "error_count", error);
    }

    public static void init(Context context) {
        AdStats.context = context;
        config = new CountryConfig(AdStats.context);
    }

    public static void logEvent(String event) {
        Log.e(TAG, event);
        HashMap<String, String> data = new HashMap<>();
        // Each event carries the saved country, or CountryConfig's default when none is saved.
        data.put("country", config.getCountryOrDefault());
        Analytics.onEvent(context, event, data);
    }

    public static void logEventWithError(String event, String error) {
        Log.e(TAG, event + " --- e:" + error);
        HashMap<String, String> data = new HashMap<>();
        data.put("adError", error);
        data.put("country", config.getCountryOrDefault());
        Analytics.onEvent(context, event, data);
    }

    public static void logClick(int placement, int network, int format) {
        logEvent(getPlacementName(placement) + "_" + getNetworkName(network) + "_" + getFormatName(format) + "_" + "click_count");
    }

    /**
     * For example logShow(9, 14, 4) sends "unlock_mopub_int_show_count".
     */
    public static void logShow(int placement, int network, int format) {
        logEvent(getPlacementName(placement) + "_" + getNetworkName(network) + "_" + getFormatName(format) + "_" + "show_count");
    }
}
