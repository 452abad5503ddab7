package com.quavilia.battery.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.quavilia.battery.helper.AppUtils;
import com.selmefen.device.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The country comes from the stored IP lookup once there is one, from the device before; a saver
 * section keeps its header apart from its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void countryIsLearntFromTheLookupElseTheDevice() {
        CountryConfig config = new CountryConfig(app);
        assertEquals("", config.readCountry());
        assertEquals(DeviceInfo.getCountryCode(), config.getCountryOrDefault());

        AppUtils.putPreferenceValue(app, "config", "location_info", "{\"city\":\"Paris\",\"country\":\"FR\"}");
        assertEquals("FR", config.readCountry());
        assertEquals("FR", config.getCountryOrDefault());
        assertEquals("FR", config.getCountry());

        AppUtils.putPreferenceValue(app, "config", "location_info", "<html>busy</html>");
        assertEquals("", config.readCountry());
        assertEquals(DeviceInfo.getCountryCode(), config.getCountry());
    }

    @Test
    public void sectionHeaderIsItsValueAndRowsItsItems() {
        DefaultValueList section = new DefaultValueList();
        AdCountItem header = new AdCountItem();
        section.addItem(header);
        ValueHolder row = new ValueHolder();
        row.setValue(new AdListItem());
        section.addItem(row);
        assertSame(header, section.getValue());
        assertEquals(1, section.getItems().size());
        assertSame(row, section.getItems().get(0));
    }
}
