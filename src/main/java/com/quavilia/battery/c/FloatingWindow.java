package com.quavilia.battery.c;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quavilia.battery.R;

/**
 * The round button a FloatingBall opens around: a FrameLayout holding one content view, placed at
 * one of eight places (1 top centre, 2 top right, 3 right centre, 4 bottom right, 5 bottom centre,
 * 6 bottom left, 7 left centre, 8 top left; any other value bottom right). As a system overlay it
 * is added to the WindowManager above every app; otherwise to the Activity's content view. It is
 * attached as soon as it is built.
 */
public class FloatingWindow extends FrameLayout {

    private View contentView;
    private final boolean systemOverlay;
    private boolean rightAligned;

    /**
     * Theme 0 takes the light background, any other the dark one. layoutParams are
     * WindowManager.LayoutParams for a system overlay, FrameLayout.LayoutParams otherwise.
     */
    public FloatingWindow(Context context, ViewGroup.LayoutParams layoutParams, int theme, int position,
                          View contentView, FrameLayout.LayoutParams contentParams, boolean systemOverlay) {
        super(context);
        this.systemOverlay = systemOverlay;
        setPosition(position, layoutParams);
        setBackground(context.getResources().getDrawable(theme == 0
                ? R.drawable.button_action_selector : R.drawable.button_action_dark_selector));
        if (contentView != null) {
            setContentView(contentView, contentParams);
        }
        setClickable(true);
        attach(layoutParams);
    }

    private void setPosition(int position, ViewGroup.LayoutParams layoutParams) {
        int gravity;
        switch (position) {
            case 1:
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 2:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 3:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case 5:
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case 6:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 7:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 8:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            default:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
        }
        rightAligned = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        if (layoutParams instanceof WindowManager.LayoutParams) {
            ((WindowManager.LayoutParams) layoutParams).gravity = gravity;
        } else {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * Without params the content wraps its size with the default content margin; it is always
     * centred, and made non-clickable so that clicks reach this button.
     */
    private void setContentView(View contentView, FrameLayout.LayoutParams contentParams) {
        this.contentView = contentView;
        FrameLayout.LayoutParams params = contentParams;
        if (params == null) {
            params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int margin = getResources().getDimensionPixelSize(R.dimen.action_button_content_margin);
            params.setMargins(margin, margin, margin, margin);
        }
        params.gravity = Gravity.CENTER;
        contentView.setClickable(false);
        addView(contentView, params);
    }

    /**
     * True when the button sits at the right edge (positions 2, 3 and 4, and the default).
     */
    public boolean isRightAligned() {
        return rightAligned;
    }

    public View getContentView() {
        return contentView;
    }

    private void attach(ViewGroup.LayoutParams layoutParams) {
        if (systemOverlay) {
            getWindowManager().addView(this, layoutParams);
        } else {
            ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this, layoutParams);
        }
    }

    /**
     * Takes the button off the screen: out of the WindowManager or the Activity's content view.
     */
    public void detach() {
        if (systemOverlay) {
            getWindowManager().removeView(this);
        } else {
            ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).removeView(this);
        }
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
