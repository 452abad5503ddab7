/*
 * Holds one shared constant, a fixed list of platform process and package names that is built once
 * when the class loads.
 */
package com.quavilia.battery.helper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Processes of the platform itself, which the running-app scans never count or offer to stop.
 */
public class ProcessWhitelist {

    /**
     * Wrapped with Collections.unmodifiableList, so any add, remove or set on it throws
     * UnsupportedOperationException. The entries are full names and mix package names with process
     * names such as android.process.acore.
     */
    public static final List<String> PACKAGES = Collections.unmodifiableList(Arrays.asList(
            "system",
            "android",
            "com.android.systemui",
            "com.android.phone",
            "com.android.server.telecom",
            "com.android.providers.telephony",
            "com.android.providers.media",
            "com.android.providers.contacts",
            "com.android.providers.settings",
            "com.android.providers.calendar",
            "com.android.providers.downloads",
            "android.process.acore",
            "android.process.media",
            "com.android.bluetooth",
            "com.android.nfc",
            "com.android.keychain",
            "com.google.android.gms",
            "com.google.android.gms.persistent",
            "com.google.process.gapps"));
}
