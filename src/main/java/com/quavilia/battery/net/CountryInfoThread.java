/*
 * Background thread that fetches JSON location text from a fixed URL and saves it under
 * location_info in the owner's config preferences, swallowing any exception.
 */
package com.quavilia.battery.net;

import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.LogHelper;

class CountryInfoThread extends Thread {
    final LocationSource owner;

    CountryInfoThread(LocationSource source) {
        owner = source;
    }

    @Override
    public void run() {

        try {

            HttpRequest req = new HttpRequest(
                    owner.appContext,
                    "http://ipinfo.io/json", null);
            String jsonLocation = req.getText();

            // getText returns null on failure or a non-200 status, and empty text is skipped too,
            // so the stored value is left as it was.
            if (jsonLocation != null && jsonLocation.length() > 0) {

                LogHelper.logMessage("-------CountryInfoRequest", jsonLocation, null);

                AppUtils.putPreferenceValue(owner.appContext,
                        "config",
                        "location_info", jsonLocation);

            }

        } catch (Exception e) {
        }
    }

}
