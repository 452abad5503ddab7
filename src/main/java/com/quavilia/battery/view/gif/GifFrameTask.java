package com.quavilia.battery.view.gif;

/**
 * One step of the animation: shows the next frame and posts itself again after that frame's
 * delay, looping forever until the view is destroyed.
 */
class GifFrameTask implements Runnable {
    final GifImageView view;

    GifFrameTask(GifImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int delay = view.showNextFrame();
        if (delay > 0) {
            view.mainHandler.postDelayed(this, delay);
        }
    }
}
