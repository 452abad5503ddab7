/*
 * A clickable FrameLayout button for the menu: the constructor applies the given layout params,
 * picks a background (a copy of the supplied drawable, or one chosen by theme), then adds an
 * optional non-clickable content view.
 */
package com.quavilia.battery.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.quavilia.battery.R;

public class SubActionButton extends FrameLayout {

    public SubActionButton(Context context, FrameLayout.LayoutParams params, int theme, Drawable backgroundDrawable, View contentView, FrameLayout.LayoutParams contentParams){
        super(context);

        setLayoutParams(params);

        Drawable resolveBackground;
        // With no drawable, theme 0 to 3 selects a resource and any other value throws.
        if(backgroundDrawable == null) {
            // Background drawable chosen by theme
            if (theme == 0)
                resolveBackground = context.getResources().getDrawable(R.drawable.button_sub_action_selector);
            else if (theme == 1)
                resolveBackground = context.getResources().getDrawable(R.drawable.button_sub_action_dark_selector);
            else if (theme == 2)
                resolveBackground = context.getResources().getDrawable(R.drawable.button_action_selector);
            else if (theme == 3)
                resolveBackground = context.getResources().getDrawable(R.drawable.button_action_dark_selector);
            else
                throw new RuntimeException("Unknown SubActionButton theme: " + theme);
        }
        else {
            // The button gets a new instance built from the mutated drawable's constant state
            // rather than the passed object itself.
            resolveBackground = (backgroundDrawable).mutate().getConstantState().newDrawable();
        }

        applyBackground(resolveBackground);

        if(contentView != null)
            addContent(contentView, contentParams);

        setClickable(true);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void applyBackground(Drawable drawable) {
    	// setBackground exists from API 16; older versions use the deprecated
    	// setBackgroundDrawable.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
    		setBackground(drawable);
    	} else {
    		setBackgroundDrawable(drawable);
    	}
	}

	public void addContent(View contentView, FrameLayout.LayoutParams params){
        // Default params: wrap content, centred, with the dimension resource as the margin on all
        // four sides.
        if(params == null) {
            params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            int margins = getResources().getDimensionPixelSize(R.dimen.sub_action_button_content_margin);
            params.setMargins(margins, margins, margins, margins);
        }

        // Content is made non-clickable so taps fall through to the clickable button.
        contentView.setClickable(false);
        // addView appends, so each call adds another child rather than replacing earlier content.
        addView(contentView, params);
    }

    public void setContentView(View contentView){
        addContent(contentView,null);
    }
}
