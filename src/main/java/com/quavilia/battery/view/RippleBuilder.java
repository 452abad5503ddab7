package com.quavilia.battery.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a view in a {@link RippleLayout} that draws a touch ripple over (or under) it. The view
 * must already have a ViewGroup parent: {@link #create()} puts the ripple layout at the view's
 * place with the view's layout params, and the view inside it filling it. Clicks still go to the
 * view itself.
 */
public class RippleBuilder {

    private final View child;
    private int color = Color.BLACK;
    private float alpha = 0.2f;
    private boolean overlay = true;
    private int duration = 350;
    private int diameterDp = 35;

    private RippleBuilder(View child) {
        this.child = child;
    }

    public static RippleBuilder on(View view) {
        return new RippleBuilder(view);
    }

    public RippleBuilder rippleColor(int color) {
        this.color = color;
        return this;
    }

    /** Opacity of the ripple, 0..1. */
    public RippleBuilder rippleAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /** True draws the ripple over the view's content, false under it. */
    public RippleBuilder rippleOverlay(boolean overlay) {
        this.overlay = overlay;
        return this;
    }

    /** Time in ms the ripple takes to spread over the view. */
    public RippleBuilder rippleDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /** Diameter in dp of the ripple when the finger goes down. */
    public RippleBuilder rippleDiameter(int diameterDp) {
        this.diameterDp = diameterDp;
        return this;
    }

    public RippleLayout create() {
        RippleLayout layout = new RippleLayout(child.getContext());
        layout.setRipple(color, alpha, overlay, duration,
                diameterDp * child.getResources().getDisplayMetrics().density);
        ViewGroup parent = (ViewGroup) child.getParent();
        int index = 0;
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(child);
            parent.removeView(child);
        }
        layout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            parent.addView(layout, index, params);
        }
        return layout;
    }
}
