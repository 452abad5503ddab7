package com.quavilia.battery.view.gif;

/**
 * Decodes a GifImageView's image off the main thread. Each decoded frame asks the view to redraw
 * (so COVER shows the first frame at once); when every frame is ready the animation starts.
 * Setting cancelled stops the decoding between frames and keeps the animation from starting.
 */
class GifDecodeTask implements Runnable {
    final GifImageView view;
    final GifDecoder decoder;
    volatile boolean cancelled;

    GifDecodeTask(GifImageView view, GifDecoder decoder) {
        this.view = view;
        this.decoder = decoder;
    }

    void onFrameDecoded() {
        view.postInvalidate();
    }

    @Override
    public void run() {
        try {
            decoder.decode(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (!cancelled) {
            view.mainHandler.post(view.frameTask);
        }
    }
}
