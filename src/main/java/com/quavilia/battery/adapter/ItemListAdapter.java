/*
 * Flat list adapter over ValueHolder entries whose values are AdListItem objects. A type-0 item
 * shows the expanded icon grid, backed by one AppIconAdapter that is built from the first type-0
 * item bound and then reused. Types 1 to 6 show a toggle row whose title and summary depend on the
 * type and whose checkbox background reflects selected. For any other type the recycled view is
 * returned with its visibilities unchanged.
 */
package com.quavilia.battery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.ads.AdListItem;
import com.quavilia.battery.ads.ValueHolder;
import com.quavilia.battery.view.MyGridView;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {

	private Context context;
	private List items;
	/**
	 * Null until a type-0 row is bound. It is then created once in getView and exposed through
	 * getIconAdapter.
	 */
	private AppIconAdapter iconAdapter = null;

	public ItemListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public ValueHolder getItemAt(int position) {
		// Gives null when there is no list or the position is past the end.
		if (items != null && position < items.size()) {
			return (ValueHolder) items.get(position);
		}
		return null;
	}

	public AppIconAdapter getIconAdapter() {
		return iconAdapter;
	}

	@SuppressWarnings("unchecked")
	public ValueHolder removeItem(int position) {
		// Removes from the list the adapter holds, without calling notifyDataSetChanged.
		return (ValueHolder) items.remove(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ValueHolder holder = getItemAt(position);
		// getItemAt returns null past the end, so this dereference needs an in-range position.
		AdListItem item = (AdListItem) holder.getValue();
		if (convertView == null) {

			LayoutInflater layoutInflater = (LayoutInflater) parent
					.getContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.app_list_item, null);
		}

		if (item.type == 0) {

			convertView.findViewById(R.id.expanded_items).setVisibility(
					View.VISIBLE);
			convertView.findViewById(R.id.normal_layout)
					.setVisibility(View.GONE);

			MyGridView gridView = (MyGridView) convertView
					.findViewById(R.id.grid_view);
			// Only the first type-0 item's icons are ever used. Later type-0 rows reuse this
			// adapter even if their items differ.
			if (iconAdapter == null) {
				iconAdapter = new AppIconAdapter(context, item.items);
			}
			gridView.setAdapter(iconAdapter);
			convertView.findViewById(R.id.divider_line).setVisibility(View.GONE);
			convertView.findViewById(R.id.last_item_margin_bottom)
					.setVisibility(View.VISIBLE);

		} else if (item.type == 1
				|| item.type == 2
				|| item.type == 5
				|| item.type == 6
				|| item.type == 4
				|| item.type == 3) {
			// Hides the divider, checkbox root and grid and shows the normal layout, so a recycled
			// grid row turns back into a toggle row.
			convertView.findViewById(R.id.divider_line).setVisibility(View.GONE);
			convertView.findViewById(R.id.checkbox_root)
					.setVisibility(View.GONE);
			convertView.findViewById(R.id.expanded_items).setVisibility(
					View.GONE);
			convertView.findViewById(R.id.normal_layout).setVisibility(
					View.VISIBLE);

			TextView title = (TextView) convertView.findViewById(R.id.title);
			TextView summary = (TextView) convertView
					.findViewById(R.id.summary);
			convertView.findViewById(R.id.icon).setVisibility(View.GONE);

			TextView valueCheckBox = (TextView) convertView
					.findViewById(R.id.toggle_value);
			valueCheckBox.setVisibility(View.VISIBLE);
			// selected only picks the checked or default background. The view itself holds no
			// checked state.
			if (item.selected) {
				valueCheckBox
						.setBackgroundResource(R.drawable.checkbox_background);
			} else {
				valueCheckBox
						.setBackgroundResource(R.drawable.checkbox_default);
			}

			// Every type that reaches this switch, 1 to 6, has a case, so the title and summary
			// are always set here.
			switch (item.type) {
			case 1:
				title.setText(R.string.ad_list_all_title);
				summary.setText(R.string.ad_list_all_summary);
				break;
			case 2:
				title.setText(R.string.ad_list_normal_title);
				summary.setText(R.string.ad_list_normal_summary);
				break;
			case 3:
				title.setText(R.string.ad_list_language_title);
				summary.setText(R.string.ad_list_language_summary);
				break;
			case 4:
				title.setText(R.string.ad_list_live_wallpaper_title);
				summary.setText(R.string.ad_list_live_wallpaper_summary);
				break;

			case 5:
				title.setText(R.string.ad_list_feedback_title);
				summary.setText(R.string.ad_list_feedback_summary);
				break;
			case 6:
				title.setText(R.string.ad_list_promo_title);
				summary.setText(R.string.ad_list_promo_summary);
				break;
			}

			convertView.findViewById(R.id.last_item_margin_bottom)
					.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
