/*
 * Receives the dot counts for types one, two and three from BatteryScanView.
 */
package com.quavilia.battery.view;

public interface RedDotListener {

	public abstract void onTypeOneCount(int count);

	public abstract void onTypeTwoCount(int count);

	public abstract void onTypeThreeCount(int count);

}
