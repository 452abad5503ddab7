package com.quavilia.battery.ads;

import android.graphics.drawable.Drawable;

/**
 * One running app the saver can stop: its package name, label in {@code title} and pid;
 * {@code icon} is filled when first shown.
 */
public class AdRatedItem {
    public String packageName;
    public String title;
    public int pid;
    public Drawable icon;
    public String text;
    public String selected;

    public AdRatedItem() {
    }
}
