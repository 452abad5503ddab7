package com.quavilia.battery.view.gif;

/**
 * How a GifImageView shows its image while the frames are still being decoded.
 */
public enum GifImageType {
    /**
     * Shows the first frame as soon as it is decoded and starts the animation once every frame
     * is ready.
     */
    COVER
}
