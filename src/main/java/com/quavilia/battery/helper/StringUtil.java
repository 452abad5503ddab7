package com.quavilia.battery.helper;

import com.selmefen.device.Prefs;

public class StringUtil {

    /**
     * null, "" and the literal "null" count as empty; see Prefs.isEmpty.
     */
    public static boolean isEmpty(CharSequence text) {
        return Prefs.isEmpty(text);
    }
}
