/*
 * Grid adapter showing one icon per AdRatedItem. Icons are looked up by package name through
 * DensityUtil.getAppIcon and stored back on the item, so later binds reuse them. When no icon is
 * found, the system default app icon is shown.
 */
package com.quavilia.battery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavilia.battery.R;
import com.quavilia.battery.ads.AdRatedItem;
import com.quavilia.battery.helper.DensityUtil;
import com.quavilia.battery.view.PowerMarker;

import java.util.List;

public class AppIconAdapter extends BaseAdapter {

	private List items;
	private Context context;
	private PowerMarker iconCallback = new AppIconCallback(this, this);

	public AppIconAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) parent
					.getContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the layout's root layout params are not applied.
			convertView = layoutInflater
					.inflate(R.layout.app_normal_layout, null);
		}

		AdRatedItem item = (AdRatedItem) getItem(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.imageView);
		// The lookup is repeated on every bind for as long as it keeps returning null.
		if (item.icon == null) {
			item.icon = DensityUtil.getAppIcon(context, item.packageName);
		}
		if (item.icon != null) {
			icon.setImageDrawable(item.icon);
		} else {
			icon.setImageResource(android.R.drawable.sym_def_app_icon);
		}
		// Stores the bound item as the view's tag, so code holding the view can reach its item.
		convertView.setTag(item);
		return convertView;
	}

}
