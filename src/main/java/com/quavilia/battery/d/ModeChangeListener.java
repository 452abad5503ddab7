/*
 * Forwards a mode chosen in a power-mode dialog to ModeSettingFragment.applyMode, which marks it
 * used, saves the list and applies its settings.
 */
package com.quavilia.battery.d;

import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.view.PowerModeSelectListener;

class ModeChangeListener implements PowerModeSelectListener {
    final ModeSettingFragment owner;
    final ModeSettingFragment fragment;

    ModeChangeListener(ModeSettingFragment owner, ModeSettingFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onPowerModeSelected(ItemPowerMode mode, int index) {
        fragment.applyMode(mode, index);
    }
}
