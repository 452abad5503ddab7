package com.quavilia.battery.ads;

import android.content.Context;

import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.StringUtil;
import com.selmefen.device.DeviceInfo;

import org.json.JSONObject;

/**
 * The user's country: the "country" of the IP lookup that net/CountryInfoThread stores as
 * config/location_info, or, until one is stored, the SIM's or the locale's.
 */
public class CountryConfig {
    private final Context context;

    public CountryConfig(Context context) {
        this.context = context;
    }

    /**
     * The country code of the stored lookup, "" when there is none or it cannot be read.
     */
    public String readCountry() {
        String json = (String) AppUtils.getPreferenceValue(context, "config", "location_info", String.class, "");
        if (StringUtil.isEmpty(json)) {
            return "";
        }
        try {
            return new JSONObject(json).optString("country", "").trim().toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * readCountry, or DeviceInfo.getCountryCode when it is empty.
     */
    public String getCountryOrDefault() {
        String country = readCountry();
        return StringUtil.isEmpty(country) ? DeviceInfo.getCountryCode() : country;
    }

    public String getCountry() {
        return getCountryOrDefault();
    }
}
