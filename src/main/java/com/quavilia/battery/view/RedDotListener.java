package com.quavilia.battery.view;

/**
 * Each method gets a positive count for its type, repeated every frame that type's dots pulse.
 */
public interface RedDotListener {

	public abstract void onTypeOneCount(int paramInt);

	public abstract void onTypeTwoCount(int paramInt);

	public abstract void onTypeThreeCount(int paramInt);

}
