/*
 * Checks CountryConfig against the location_info preference. With nothing stored, readCountry
 * gives an empty string and the device country is the fallback. A JSON reply gives its country
 * field. A non-JSON reply reads as empty, and the device country is used again.
 */
package com.quavilia.battery.ads;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quavilia.battery.helper.AppUtils;
import com.selmefen.device.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The country comes from the stored IP lookup once there is one, from the device before.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void countryIsLearntFromTheLookupElseTheDevice() {
        CountryConfig config = new CountryConfig(app);
        assertEquals("", config.readCountry());
        assertEquals(DeviceInfo.getCountryCode(), config.getCountryOrDefault());

        // The lookup is stored as JSON, and only its country field is used.
        AppUtils.putPreferenceValue(app, "config", "location_info", "{\"city\":\"Paris\",\"country\":\"FR\"}");
        assertEquals("FR", config.readCountry());
        assertEquals("FR", config.getCountryOrDefault());
        assertEquals("FR", config.getCountry());

        // A non-JSON reply overwrites the stored one without throwing, and getCountry then falls
        // back to the device as well.
        AppUtils.putPreferenceValue(app, "config", "location_info", "<html>busy</html>");
        assertEquals("", config.readCountry());
        assertEquals(DeviceInfo.getCountryCode(), config.getCountry());
    }
}
