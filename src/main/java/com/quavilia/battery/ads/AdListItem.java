package com.quavilia.battery.ads;

import java.util.List;

/**
 * One row of the saver's result: type 0 is the group of running apps in {@code items}; 1-6 is a
 * setting to optimize (1 Wi-Fi, 2 Bluetooth, 3 screen timeout, 4 brightness, 5 sync, 6 haptic
 * feedback), chosen when {@code selected}.
 */
public class AdListItem {
    public int type;
    public List<AdRatedItem> items;
    public boolean selected;

    public AdListItem() {
    }
}
