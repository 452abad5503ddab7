package com.quavilia.battery.ads;

/**
 * Header of a saver list section: section 0 heads the running apps, 1 the settings to optimize.
 */
public class AdCountItem {
    public int section;

    public AdCountItem() {
    }
}
