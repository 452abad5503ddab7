/*
 * Callback for a FloatingBall menu being opened or closed.
 */
package com.quavilia.battery.c;

public interface FloatingMenuListener {

    void onMenuOpened(FloatingBall menu);
    void onMenuClosed(FloatingBall menu);
}
