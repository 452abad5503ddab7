package com.quavilia.battery.c;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quavilia.battery.R;

/**
 * Collects a FloatingWindow's settings; build() makes the window and attaches it. Defaults: light
 * theme (0), bottom right, in the Activity's content view.
 */
public class FloatingWindowBuilder {

    private final Context context;
    private ViewGroup.LayoutParams layoutParams;
    private int theme;
    private int position;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private boolean systemOverlay;

    public FloatingWindowBuilder(Context context) {
        this.context = context;
    }

    /**
     * Window parameters for a system-overlay button: a square of action_button_size, a phone-type
     * window that takes neither focus nor touches outside it, translucent.
     */
    public static WindowManager.LayoutParams createLayoutParams(Context context) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.action_button_size);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.format = PixelFormat.RGBA_8888;
        return params;
    }

    /**
     * True floats the window over every app through the WindowManager (the params must then be
     * WindowManager.LayoutParams); false puts it in the Activity's content view.
     */
    public FloatingWindowBuilder setSystemOverlay(boolean systemOverlay) {
        this.systemOverlay = systemOverlay;
        return this;
    }

    public FloatingWindowBuilder setContentView(View contentView, FrameLayout.LayoutParams contentParams) {
        this.contentView = contentView;
        this.contentParams = contentParams;
        return this;
    }

    public FloatingWindowBuilder setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    public FloatingWindowBuilder setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public FloatingWindowBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public FloatingWindow build() {
        return new FloatingWindow(context, layoutParams, theme, position, contentView, contentParams, systemOverlay);
    }
}
