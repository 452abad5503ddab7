/*
 * Mutable per-item animation state: the view, its measured size, the alpha it had when wrapped,
 * and its open-position offsets, which start at 0.
 */
package com.quavilia.battery.c;

import android.view.View;

public class MenuItemState {
    public View view;

    public int width;
    public int height;
    public float originalAlpha;
    public int offsetX;
    public int offsetY;

    public MenuItemState(View view, int width, int height){
        this.view = view;
        this.width = width;
        this.height = height;

        this.originalAlpha = view.getAlpha();
        offsetX = 0;
        offsetY = 0;
    }
}
