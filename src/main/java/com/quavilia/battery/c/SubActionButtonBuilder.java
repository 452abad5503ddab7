/*
 * Collects constructor arguments for SubActionButton through chainable setters and passes them to
 * the constructor in build().
 */
package com.quavilia.battery.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.quavilia.battery.R;

public class SubActionButtonBuilder {

    private Context context;

    private int theme;
    private Drawable background;
    private FrameLayout.LayoutParams layoutParams;

    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    public SubActionButtonBuilder(Context context){
        this.context = context;

        // Defaults: a square of the sub_action_button_size dimension anchored top-left, and theme
        // 0.
        int sab_default_size = context.getResources().getDimensionPixelSize(R.dimen.sub_action_button_size);
        setLayoutParams(new FrameLayout.LayoutParams(sab_default_size, sab_default_size, Gravity.TOP | Gravity.LEFT));
        setTheme(0);
    }

    public SubActionButtonBuilder setLayoutParams(FrameLayout.LayoutParams layoutParams){
        this.layoutParams = layoutParams;
        return this;
    }

    public SubActionButtonBuilder setTheme(int theme){
        this.theme = theme;
        return this;
    }

    public SubActionButtonBuilder setContentView(View contentView){
        this.contentView = contentView;
        return this;
    }

    public SubActionButton build(){
        // background and contentLayoutParams have no setters here and stay null, so the button
        // uses its theme drawable and default content params; a theme outside 0 to 3 throws at
        // this point.
        return new SubActionButton(this.context, this.layoutParams, this.theme, this.background, this.contentView, this.contentLayoutParams);
    }
}
