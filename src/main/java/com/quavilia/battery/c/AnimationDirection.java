package com.quavilia.battery.c;

/**
 * Selects which final layout applyState gives an item view.
 */
public enum  AnimationDirection {

    /**
     * Defines the animation as an opening animation.
     */
    OPENING,

    /**
     * Defines the animation as a closing animation.
     */
    CLOSING
}
