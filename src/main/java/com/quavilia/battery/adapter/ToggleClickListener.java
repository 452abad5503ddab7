/*
 * Click handler for a mode-list toggle row. It flips the selected flag of the AdListItem in the
 * clicked view's tag and repaints that row's toggle_value background to match. The item changes in
 * place, so the adapter's next bind of the row reads the new flag.
 */
package com.quavilia.battery.adapter;

import android.view.View;

import com.quavilia.battery.R;
import com.quavilia.battery.ads.AdListItem;

class ToggleClickListener implements View.OnClickListener {
    ToggleClickListener(ModeListAdapter modeListAdapter, ModeListAdapter listAdapter) {
        super();
        this.owner = modeListAdapter;
        this.adapter = listAdapter;
    }

    @Override
    public void onClick(View v) {
        AdListItem item = (AdListItem) v.getTag();
        item.selected = !item.selected;
        if (item.selected) {
            v.findViewById(R.id.toggle_value).setBackgroundResource(
                    R.drawable.checkbox_background);
        } else {
            v.findViewById(R.id.toggle_value).setBackgroundResource(
                    R.drawable.checkbox_default);
        }

    }

    final ModeListAdapter owner;
    final ModeListAdapter adapter;
}
