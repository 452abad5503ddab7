/*
 * Fills one power-mode list row from an ItemPowerMode. The constructor looks up the icon, title,
 * summary and badge views once, and bindData then sets them for each item. Only ids 1 and 2 set an
 * icon and text, and a null mode changes nothing.
 */
package com.quavilia.battery.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.db.ItemPowerMode;

class PowerModeViewHolder {

    final PowerModeAdapter owner;

    private ImageView iconView;
    private TextView titleView;
    private TextView summaryView;
    private TextView badgeView;
    private RelativeLayout container;

    public PowerModeViewHolder(PowerModeAdapter parent, View view) {
        this.owner = parent;
        iconView = (ImageView) view.findViewById(R.id.listItemImage);
        titleView = (TextView) view.findViewById(R.id.listItemTitle);
        summaryView = (TextView) view.findViewById(R.id.listItemSummary);
        badgeView = (TextView) view.findViewById(R.id.listItemBadge);
        container = (RelativeLayout) view.findViewById(R.id.listItemMainContainer);
    }

    /**
     * Rows are reused, so a mode whose id is neither 1 nor 2 keeps the icon and text of the item
     * bound before it. Only the badge is reset for every non-null mode.
     */
    public void bindData(ItemPowerMode mode, int position) {
        if (mode != null) {
            if (mode.id == 1) {
                iconView.setImageResource(R.drawable.mode_img_power_saving);
                titleView.setText(R.string.title_power_saving_mode);
                // KitKat and older get the summary string for 4.4 and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    summaryView.setText(R.string.desc_power_saving_mode_4_4_under);
                } else {
                    summaryView.setText(R.string.desc_power_saving_mode_4_4);
                }
            } else if (mode.id == 2) {
                titleView.setText(R.string.title_intelligent_mode);
                iconView.setImageResource(R.drawable.mode_img_intelligent);
                summaryView.setText(R.string.desc_intelligent_mode);
            }
            if (mode.isUsed) {
                badgeView.setBackgroundResource(R.drawable.selected_value);
            } else {
                badgeView.setBackgroundResource(R.drawable.not_selected_value);
            }

        }
    }

}
