/*
 * Waits for a menu item's view to be measured by reposting itself, then stores its size, restores
 * its alpha and removes it from the menu's current container.
 */
package com.quavilia.battery.c;

class MeasureRetryRunnable implements Runnable {
    private MenuItemState item;
    private int retries;
	final FloatingBall menu;

    public MeasureRetryRunnable(FloatingBall floatingBall,MenuItemState item){
    	menu = floatingBall;
        this.item = item;
        retries = 0;
    }

    @Override
    public void run() {
        // Wait until the view has been measured, but give up after a few tries
        if(item.view.getMeasuredWidth() == 0 && retries < 10) {
            // At most 10 reposts, so after 11 runs the size is taken even if it is still 0.
            retries++;
            item.view.post(this);
        }
        else {
            item.width = item.view.getMeasuredWidth();
            item.height = item.view.getMeasuredHeight();

            item.view.setAlpha(item.originalAlpha);
			menu.removeViewFromCurrentContainer(item.view);
        }
    }
}
