/*
 * Reports an action code for a list item's view and holder.
 */
package com.quavilia.battery.view;

import android.view.View;

public interface ItemActionCallback {
	void onItemAction(View v, ItemHolder holder, int action);
}
