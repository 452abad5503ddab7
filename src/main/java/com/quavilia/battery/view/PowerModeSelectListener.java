/*
 * Passes the chosen ItemPowerMode and an int mid to the receiver.
 */
package com.quavilia.battery.view;

import com.quavilia.battery.db.ItemPowerMode;

public interface PowerModeSelectListener {
	
	public void onPowerModeSelected(ItemPowerMode itemPowerMode,int mid);
	
}
