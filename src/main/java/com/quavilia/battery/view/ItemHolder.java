package com.quavilia.battery.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter side of PinnedHeaderListView: tells which rows are section headers and builds the header
 * view of a section, so the list can draw the current section's header pinned at its top.
 */
public interface ItemHolder {

	/** True when the adapter row at position is a section header. */
	boolean isSectionHeader(int position);

	/** The section that the adapter row at position belongs to. */
	int getSectionForPosition(int position);

	/** The header view of a section, reusing convertView when it is not null. */
	View getSectionView(int section, View convertView, ViewGroup parent);

	/** The header view type of a section; a changed type makes the pinned header be rebuilt. */
	int getSectionType(int section);

	/** The number of adapter rows, headers included. */
	int getCount();

	/** Receives row actions; null when the adapter reports none. */
	ItemActionCallback getActionCallback();
}
