package com.quavilia.battery.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A circular menu around a main view (the FloatingWindow): a tap on it opens or closes the menu.
 * Open, the sub-buttons sit spread evenly on an arc of the given radius, from startAngle to
 * endAngle (degrees, 0 = right, 90 = down). As a system overlay they live in a container window
 * added to the WindowManager while the menu is open; otherwise in the Activity's content view.
 */
public class FloatingBall {

    private final View mainActionView;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    private final List<MenuItemState> items;
    private final boolean systemOverlay;
    private FrameLayout overlayContainer;
    private boolean attached;

    /**
     * Items without a size are measured in the Activity's content view first (MeasureRetryRunnable);
     * a system overlay needs every size given.
     */
    FloatingBall(View mainActionView, int startAngle, int endAngle, int radius, List<MenuItemState> items,
                 boolean systemOverlay) {
        this.mainActionView = mainActionView;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.radius = radius;
        this.items = items;
        this.systemOverlay = systemOverlay;
        mainActionView.setClickable(true);
        mainActionView.setOnClickListener(new ToggleClickListener(this));
        if (systemOverlay) {
            overlayContainer = new FrameLayout(mainActionView.getContext());
        }
        for (MenuItemState item : items) {
            if (item.width == 0 || item.height == 0) {
                if (systemOverlay) {
                    throw new RuntimeException("Sub action buttons of a system overlay need a width and height.");
                }
                addViewToCurrentContainer(item.view, null);
                item.view.setAlpha(0);
                item.view.post(new MeasureRetryRunnable(this, item));
            }
        }
    }

    /**
     * True while the menu is open, its sub-buttons on screen.
     */
    public boolean isAttached() {
        return attached;
    }

    /**
     * Opens (true) or closes (false) the menu at once; asking for the current state does nothing.
     */
    public void setAttached(boolean attached) {
        if (attached == this.attached) {
            return;
        }
        if (attached) {
            open();
        } else {
            close();
        }
    }

    private void open() {
        calculateItemPositions();
        int shiftX = 0;
        int shiftY = 0;
        if (systemOverlay) {
            attachOverlayContainer();
            WindowManager.LayoutParams overlayParams = (WindowManager.LayoutParams) overlayContainer.getLayoutParams();
            shiftX = overlayParams.x;
            shiftY = overlayParams.y;
        }
        for (MenuItemState item : items) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.width, item.height, Gravity.TOP | Gravity.LEFT);
            params.setMargins(item.offsetX - shiftX, item.offsetY - shiftY, 0, 0);
            item.view.setLayoutParams(params);
            addViewToCurrentContainer(item.view, params);
        }
        attached = true;
    }

    private void close() {
        for (MenuItemState item : items) {
            removeViewFromCurrentContainer(item.view);
        }
        if (systemOverlay) {
            detachOverlayContainer();
        }
        attached = false;
    }

    public boolean isSystemOverlay() {
        return systemOverlay;
    }

    /**
     * The window holding the sub-buttons of a system overlay (its params are
     * WindowManager.LayoutParams once attached); null otherwise.
     */
    public FrameLayout getOverlayContainer() {
        return overlayContainer;
    }

    /**
     * Centre of the main view: on the screen for a system overlay, within the Activity's content
     * view otherwise.
     */
    public Point getActionViewCenter() {
        int[] coords = new int[2];
        mainActionView.getLocationOnScreen(coords);
        if (!systemOverlay) {
            int[] origin = new int[2];
            getActivityContentView().getLocationOnScreen(origin);
            coords[0] -= origin[0];
            coords[1] -= origin[1];
        }
        return new Point(coords[0] + mainActionView.getMeasuredWidth() / 2,
                coords[1] + mainActionView.getMeasuredHeight() / 2);
    }

    /**
     * Spreads the items evenly along the arc (both ends used unless it is a full circle) and stores
     * each one's top-left corner in offsetX/offsetY.
     */
    private void calculateItemPositions() {
        Point center = getActionViewCenter();
        RectF area = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        Path orbit = new Path();
        orbit.addArc(area, startAngle, endAngle - startAngle);
        PathMeasure measure = new PathMeasure(orbit, false);
        int divisor = Math.abs(endAngle - startAngle) >= 360 || items.size() <= 1 ? items.size() : items.size() - 1;
        for (int i = 0; i < items.size(); i++) {
            float[] coords = new float[2];
            measure.getPosTan(i * measure.getLength() / divisor, coords, null);
            items.get(i).offsetX = (int) coords[0] - items.get(i).width / 2;
            items.get(i).offsetY = (int) coords[1] - items.get(i).height / 2;
        }
    }

    /**
     * Puts the overlay window where it just covers every item, and adds it to the WindowManager.
     */
    private void attachOverlayContainer() {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (MenuItemState item : items) {
            left = Math.min(left, item.offsetX);
            top = Math.min(top, item.offsetY);
            right = Math.max(right, item.offsetX + item.width);
            bottom = Math.max(bottom, item.offsetY + item.height);
        }
        WindowManager.LayoutParams params = FloatingWindowBuilder.createLayoutParams(mainActionView.getContext());
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = left;
        params.y = top;
        params.width = right - left;
        params.height = bottom - top;
        getWindowManager().addView(overlayContainer, params);
    }

    /**
     * Takes the overlay window off the screen, if it is on.
     */
    public void detachOverlayContainer() {
        if (overlayContainer.getParent() != null) {
            getWindowManager().removeView(overlayContainer);
        }
    }

    private void addViewToCurrentContainer(View view, FrameLayout.LayoutParams params) {
        ViewGroup container = systemOverlay ? overlayContainer : (ViewGroup) getActivityContentView();
        if (params != null) {
            container.addView(view, params);
        } else {
            container.addView(view);
        }
    }

    public void removeViewFromCurrentContainer(View view) {
        ViewGroup container = systemOverlay ? overlayContainer : (ViewGroup) getActivityContentView();
        container.removeView(view);
    }

    private View getActivityContentView() {
        return ((Activity) mainActionView.getContext()).findViewById(android.R.id.content);
    }

    private WindowManager getWindowManager() {
        return (WindowManager) mainActionView.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
