/*
 * List adapter over ItemPowerMode entries. Each row is inflated from view_list_item_cate_five
 * once, then recycled through a PowerModeViewHolder kept in its tag, which binds the mode and its
 * position. setPowerModes swaps the whole list and notifies the view.
 */
package com.quavilia.battery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavilia.battery.R;
import com.quavilia.battery.db.ItemPowerMode;

import java.util.List;

public class PowerModeAdapter extends BaseAdapter {
	
	private Context context;
	private List<ItemPowerMode> items;
	
	public PowerModeAdapter(Context context, List<ItemPowerMode> items) {
		this.context = context;
		this.items = items;
	}
	
	public ItemPowerMode getPowerMode(int position) {
		return items.get(position);
	}
	
	public void setPowerModes(List<ItemPowerMode> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getPowerMode(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.view_list_item_cate_five, null);
			// The holder is created only together with a new view, so every recycled view already
			// carries one in its tag.
			convertView.setTag(new PowerModeViewHolder(this, convertView));
		}
		PowerModeViewHolder viewHolder = (PowerModeViewHolder) convertView.getTag();
		viewHolder.bindData(getPowerMode(position), position);
		
		return convertView;
	}

}
