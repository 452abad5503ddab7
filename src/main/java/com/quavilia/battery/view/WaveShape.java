package com.quavilia.battery.view;

/**
 * Outline a WaveLoadingView fills with water.
 */
public enum WaveShape {
    /** The whole rectangle of the view. */
    RECTANGLE
}
