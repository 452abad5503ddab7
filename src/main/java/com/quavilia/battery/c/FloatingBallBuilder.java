package com.quavilia.battery.c;

import android.content.Context;
import android.view.View;

import com.quavilia.battery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a FloatingBall's settings. Defaults: the arc from 180 to 270 degrees (left to up), the
 * radius action_menu_radius.
 */
public class FloatingBallBuilder {

    private final boolean systemOverlay;
    private final List<MenuItemState> items = new ArrayList<MenuItemState>();
    private int startAngle = 180;
    private int endAngle = 270;
    private final int radius;
    private View actionView;

    /**
     * systemOverlay: the menu floats over every app (its main view must be a system overlay too).
     */
    public FloatingBallBuilder(Context context, boolean systemOverlay) {
        this.systemOverlay = systemOverlay;
        this.radius = context.getResources().getDimensionPixelSize(R.dimen.action_menu_radius);
    }

    /**
     * Adds a sub-button of the given size in px; 0 has it measured (not for a system overlay).
     */
    public FloatingBallBuilder addSubActionButton(View view, int width, int height) {
        items.add(new MenuItemState(view, width, height));
        return this;
    }

    public FloatingBallBuilder setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public FloatingBallBuilder setEndAngle(int endAngle) {
        this.endAngle = endAngle;
        return this;
    }

    /**
     * The window the menu opens around; a tap on it toggles the menu.
     */
    public FloatingBallBuilder setFloatingWindow(FloatingWindow window) {
        this.actionView = window;
        return this;
    }

    public FloatingBall build() {
        return new FloatingBall(actionView, startAngle, endAngle, radius, items, systemOverlay);
    }
}
