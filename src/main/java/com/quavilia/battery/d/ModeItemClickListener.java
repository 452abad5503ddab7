/*
 * Opens a dialog for the tapped power mode, passing the fragment's itemListener so the dialog's
 * choice returns to applyMode.
 */
package com.quavilia.battery.d;

import android.view.View;
import android.widget.AdapterView;

import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.view.ModeActivateDialog;
import com.quavilia.battery.view.PowerModeDialog;

class ModeItemClickListener implements AdapterView.OnItemClickListener {
    final ModeSettingFragment fragment;

    ModeItemClickListener(ModeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This listener is attached only in setupList, after adapter exists.
        final ItemPowerMode mode = fragment.adapter.getPowerMode(position);
        // The mode already in use gets PowerModeDialog and any other gets ModeActivateDialog; both
        // receive the list position as index.
        if (mode.isUsed) {
            PowerModeDialog dialog = new PowerModeDialog(fragment.activity, mode, position);
            dialog.setListener(fragment.itemListener);
            dialog.show();
        } else {
            ModeActivateDialog dialog = new ModeActivateDialog(fragment.activity, mode, position);
            dialog.setListener(fragment.itemListener);
            dialog.show();
        }
    }
}
