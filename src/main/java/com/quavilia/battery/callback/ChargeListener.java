package com.quavilia.battery.callback;

/**
 * The charging screen that hosts ChargingFragment; the fragment holds it through setListener.
 */
public interface ChargeListener {
}
