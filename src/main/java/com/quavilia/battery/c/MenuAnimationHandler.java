package com.quavilia.battery.c;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Base for menu animations. setMenu must be called first, because animateOpen and animateClose
 * throw NullPointerException without a menu.
 */
public abstract class MenuAnimationHandler {

    protected FloatingBall menu;

    /**
     * Starts the opening animation. Subclasses animate the items; this base
     * implementation only checks that a menu has been set.
     * @param collapsePoint start position of menu.
     */
    public void animateOpen(Point collapsePoint){
        if(menu == null)
            throw new NullPointerException("MenuAnimationHandler cannot animate without a valid FloatingActionMenu.");
    }

    /**
     * Starts the closing animation. Subclasses animate the items; this base
     * implementation only checks that a menu has been set.
     * @param collapsePoint end position of menu.
     */
    public void animateClose(Point collapsePoint){
        if(menu == null)
            throw new NullPointerException("MenuAnimationHandler cannot animate without a valid FloatingActionMenu.");
    }

    /**
     * Sets the menu which the handler will handle the animation for.
     * @param menu menu
     */
    public void setMenu(FloatingBall menu){
        this.menu = menu;
    }

    /**
     * Returns the animation state of the handler.
     * @return true if animation is currently running, else false.
     */
    public abstract boolean isAnimating();

    /**
     * Called by HandlerAnimatorListener.
     * Notifies the menu handler about the animation state.
     * @param animating true while an animation is running
     */
    protected abstract void setAnimating(boolean animating);

    /**
     * Resets the transformations of the item's view and moves it to its final
     * position for the given animation direction.
     * @param item State regarding the View which should be modified.
     * @param direction Animation direction to modify the view for.
     */
    protected void applyState(MenuItemState item, AnimationDirection direction){
        // These params are cast to FrameLayout.LayoutParams below, so item views must carry that
        // type.
        ViewGroup.LayoutParams params = item.view.getLayoutParams();
        // Transforms left by an animation are cleared so that only the margins decide the final
        // position.
        item.view.setTranslationX(0);
        item.view.setTranslationY(0);
        item.view.setRotation(0);
        item.view.setScaleX(1);
        item.view.setScaleY(1);
        item.view.setAlpha(1);

        if(direction == AnimationDirection.OPENING) {
            ((FrameLayout.LayoutParams) params).setMargins(item.offsetX - (menu.isSystemOverlay() ? ((WindowManager.LayoutParams)menu.getOverlayContainer().getLayoutParams()).x : 0), item.offsetY - (menu.isSystemOverlay() ? ((WindowManager.LayoutParams)menu.getOverlayContainer().getLayoutParams()).y : 0), 0, 0);
            item.view.setLayoutParams(params);
        }
        else if(direction == AnimationDirection.CLOSING) {
            // Closed items are centred on the action view. For example, a centre x of 300 and a
            // width of 60 give a left margin of 270, before the overlay shift.
            Point point = menu.getActionViewCenter();

            ((FrameLayout.LayoutParams) params).setMargins(point.x - (menu.isSystemOverlay() ? ((WindowManager.LayoutParams)menu.getOverlayContainer().getLayoutParams()).x : 0) - item.width / 2, point.y - (menu.isSystemOverlay() ? ((WindowManager.LayoutParams)menu.getOverlayContainer().getLayoutParams()).y : 0) - item.height / 2, 0, 0);
            item.view.setLayoutParams(params);

            menu.removeViewFromCurrentContainer(item.view);

            // The overlay container is detached once its last child has been removed.
            if(menu.isSystemOverlay() && menu.getOverlayContainer().getChildCount() == 0) menu.detachOverlayContainer();
        }
    }
}
