package com.quavilia.battery.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quavilia.battery.R;
import com.quavilia.battery.db.ItemPowerMode;

/**
 * A mode that is not in use, shown as PowerModeDialog shows it, with Apply and Cancel. Apply hands
 * the mode and its list index to the listener, then both buttons close the dialog.
 */
public class ModeActivateDialog extends PowerModeDialog implements View.OnClickListener {

	private ItemPowerMode mode;
	private int index;

	public ModeActivateDialog(Context context, ItemPowerMode mode, int index) {
		super(context, mode, index);
		this.mode = mode;
		this.index = index;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText(R.string.mode_activate_title);
		findViewById(R.id.layout_mode_apply).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_mode_apply).setOnClickListener(this);
		findViewById(R.id.btn_mode_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_mode_apply && listener != null) {
			listener.onPowerModeSelected(mode, index);
		}
		dismiss();
	}
}
