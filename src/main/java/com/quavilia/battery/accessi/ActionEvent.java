package com.quavilia.battery.accessi;

/**
 * An EventBus message naming one step of the accessibility guide, e.g.
 * "action_open_defailtact" when the user is back from a package's details page.
 */
public class ActionEvent {

	public final String action;

	public ActionEvent(String action) {
		this.action = action;
	}
}
