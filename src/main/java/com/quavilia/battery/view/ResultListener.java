package com.quavilia.battery.view;

/**
 * Marker interface with no methods, for a screen that shows a CoolingView result.
 */
public interface ResultListener {

}
