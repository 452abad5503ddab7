/*
 * Subclasses supply sections and their children through the abstract count, view, id and item
 * methods, and this adapter turns them into one flat BaseAdapter list in which each section's
 * header row sits just before its children. Position lookups walk the sections in order, adding
 * each child count plus one for the header. Section count, child counts and per-position results
 * are memoized in SparseArrays. Both notify methods clear these caches before telling the base
 * class, so subclasses must call one of them after their data changes or stale counts are served.
 */
package com.quavilia.battery.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavilia.battery.view.ItemActionCallback;
import com.quavilia.battery.view.ItemHolder;

public abstract class SectionedListAdapter extends BaseAdapter implements ItemHolder {

	private SparseArray sectionCache;
	private SparseArray childPositionCache;
	private SparseArray childCountCache;

	private int itemCount;
	private int sectionCount;

	/**
	 * Headers report getSectionViewTypeCount() plus this value, which gives 2, and children report
	 * childViewType, which is 1; both are below getViewTypeCount's 3.
	 */
	private static int sectionViewType = 0;
	private static int childViewType = 1;

	protected ItemActionCallback dataHelper = null;

	public SectionedListAdapter() {
		sectionCache = new SparseArray();
		childPositionCache = new SparseArray();
		childCountCache = new SparseArray();

		itemCount = -1;
		sectionCount = -1;
	}

	private int getCachedSectionCount() {
		if (sectionCount >= 0) {
			return sectionCount;
		}
		sectionCount = getSectionCount();
		return sectionCount;
	}

	private int getCachedChildCount(int section) {
		Integer count = (Integer) childCountCache.get(section);
		if (count != null) {
			return count;
		} else {
			count = getChildCount(section);
			childCountCache.put(section, count);
			return count;
		}
	}

	public abstract int getChildCount(int section);

	@Override
	public abstract View getSectionView(int whichSection, View view, ViewGroup parent);

	public abstract View getChildView(int whichSection, int whichChild, View view, ViewGroup parent);

	public abstract long getChildId(int whichSection, int whichChild);

	public abstract Object getChild(int whichSection, int whichChild);

	public abstract int getSectionCount();

	@Override
	public int getSectionType(int section) {
		return sectionViewType;
	}

	// Each section takes one header row followed by its child rows.
	public int getChildPosition(int adapterPosition) {
		// Example with sections of 2 and 3 children: position 5 lies in the second section's range
		// 3 to 6, so the child is 5 - 3 - 1 = 1. A header position gives -1, and a position past
		// the end gives 0 without being cached.
		Integer position = (Integer) childPositionCache.get(adapterPosition);
		if (position == null) {
			int pos = 0;
			int next = 0;
			for (int s = 0; s < getCachedSectionCount(); s++) {
				pos = next;
				next = pos + getCachedChildCount(s) + 1;
				if (adapterPosition >= pos && adapterPosition < next) {
					position = adapterPosition - pos - 1;
					childPositionCache.put(adapterPosition, position);
					return position;
				}
			}

			return 0;
		} else {
			return position;
		}
	}

	public int getChildViewType(int section, int position) {
		return childViewType;
	}

	@Override
	public final int getSectionForPosition(int adapterPosition) {
		// Same walk as getChildPosition: with sections of 2 and 3 children, positions 0 to 2 map
		// to section 0 and 3 to 6 map to section 1. A position outside every range returns 0 and
		// is not cached.
		Integer sectionCacheEntry = (Integer) sectionCache.get(adapterPosition);
		if (sectionCacheEntry == null) {
			int position = 0;
			int next = 0;
			for (int s = 0; s < getCachedSectionCount(); s++) {
				position = next;
				next = next + getCachedChildCount(s) + 1;
				if (adapterPosition >= position && adapterPosition < next) {
					sectionCache.put(adapterPosition, s);
					return s;
				}
			}

			return 0;
		} else {
			return sectionCacheEntry;
		}
	}

	@Override
	public final boolean isSectionHeader(int position) {
		// Header positions are the running starts 0, c0+1, c0+c1+2 and so on, and the walk stops
		// once a start has passed the position.
		int next = 0;
		for (int s = 0; s < getCachedSectionCount(); s++) {
			if (position == next) {
				return true;
			}
			if (position < next) {
				break;
			}
			next = next + getCachedChildCount(s) + 1;
		}

		return false;
	}

	public int getSectionViewTypeCount() {
		return 2;
	}

	public int getChildViewTypeCount() {
		return 1;
	}

	@Override
	public final int getViewTypeCount() {
		return getSectionViewTypeCount() + getChildViewTypeCount();
	}

	@Override
	public final int getCount() {
		// Recomputed on every call from the cached counts; the itemCount field is only written
		// here and reset by the notify methods.
		int itemCount = 0;
		for (int s = 0; s < getCachedSectionCount(); s++) {
			itemCount = itemCount + getCachedChildCount(s) + 1;
		}
		this.itemCount = itemCount;

		return itemCount;
	}

	@Override
	public final Object getItem(int position) {
		return getChild(getSectionForPosition(position), getChildPosition(position));
	}

	@Override
	public final long getItemId(int position) {
		return getChildId(getSectionForPosition(position), getChildPosition(position));
	}

	@Override
	public final int getItemViewType(int position) {
		// A header's section type is offset by getSectionViewTypeCount so it cannot collide with
		// child types below that count.
		return isSectionHeader(position) ? getSectionViewTypeCount() + getSectionType(getSectionForPosition(position)) : getChildViewType(getSectionForPosition(position),
				getChildPosition(position));
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		return isSectionHeader(position) ? getSectionView(getSectionForPosition(position), view, parent) : getChildView(getSectionForPosition(position), getChildPosition(position),
				view, parent);
	}

	@Override
	public void notifyDataSetChanged() {
		sectionCache.clear();
		childPositionCache.clear();
		childCountCache.clear();
		itemCount = -1;
		sectionCount = -1;
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		sectionCache.clear();
		childPositionCache.clear();
		childCountCache.clear();
		itemCount = -1;
		sectionCount = -1;
		super.notifyDataSetInvalidated();
	}

}
