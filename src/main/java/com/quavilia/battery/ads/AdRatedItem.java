package com.quavilia.battery.ads;

import android.graphics.drawable.Drawable;

/**
 * One running app the saver can stop: package name in {@code url}, label in {@code title}, pid in
 * {@code rank}; {@code icon} is filled when first shown.
 */
public class AdRatedItem {
    public String url;
    public String title;
    public int rank;
    public Drawable icon;
    public String text;
    public String selected;

    public AdRatedItem() {
    }
}
