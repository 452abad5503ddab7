/*
 * Abstract item-click listener adding an onItemPicked hook with matching arguments.
 */
package com.quavilia.battery.view;

import android.view.View;
import android.widget.AdapterView;

public abstract class ItemClickHandler implements AdapterView.OnItemClickListener{

	public abstract void onItemPicked(AdapterView<?> adapterView, View view, int position,long id);
}
