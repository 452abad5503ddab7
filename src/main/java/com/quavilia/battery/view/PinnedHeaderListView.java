package com.quavilia.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list of sections whose adapter is an ItemHolder: the header of the section at the top of the
 * list stays drawn there while its rows scroll under it, and the next section's header pushes it
 * up. Rows added with addHeaderView scroll normally and pin nothing.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

	private OnScrollListener scrollListener;
	private ItemHolder sectionAdapter;
	private View pinnedHeader;
	private int pinnedType = -1;
	private int pinnedSection = -1;
	private float headerOffset;
	private int widthMode;

	public PinnedHeaderListView(Context context) {
		super(context);
		super.setOnScrollListener(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
	}

	/**
	 * An adapter that is not an ItemHolder is shown as a plain list.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		pinnedHeader = null;
		pinnedSection = -1;
		sectionAdapter = adapter instanceof ItemHolder ? (ItemHolder) adapter : null;
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * Picks the header of the section at the top row; while the next header is within the pinned
	 * header's height, the pinned one is moved up by the overlap.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		int headers = getHeaderViewsCount();
		if (sectionAdapter == null || sectionAdapter.getCount() == 0 || firstVisibleItem < headers) {
			pinnedHeader = null;
			headerOffset = 0;
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).setVisibility(VISIBLE);
			}
			return;
		}

		int first = firstVisibleItem - headers;
		int section = sectionAdapter.getSectionForPosition(first);
		int type = sectionAdapter.getSectionType(section);
		// A header is reused only for its own section: the adapter sets some header views per
		// section and does not reset them.
		View reuse = type == pinnedType && section == pinnedSection ? pinnedHeader : null;
		pinnedHeader = sectionAdapter.getSectionView(section, reuse, this);
		pinnedType = type;
		pinnedSection = section;
		layoutPinnedHeader(pinnedHeader);

		headerOffset = 0;
		int count = sectionAdapter.getCount();
		for (int i = 0; i < visibleItemCount && first + i < count; i++) {
			if (sectionAdapter.isSectionHeader(first + i)) {
				View header = getChildAt(i);
				if (header == null) {
					continue;
				}
				float top = header.getTop();
				header.setVisibility(VISIBLE);
				if (top > 0 && top <= pinnedHeader.getMeasuredHeight()) {
					headerOffset = top - header.getHeight();
				} else if (top <= 0) {
					// The row itself is under the pinned copy.
					header.setVisibility(INVISIBLE);
				}
			}
		}
		invalidate();
	}

	private void layoutPinnedHeader(View header) {
		if (header.isLayoutRequested() || header.getWidth() != getMeasuredWidth()) {
			int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), widthMode);
			ViewGroup.LayoutParams params = header.getLayoutParams();
			int heightSpec = params != null && params.height > 0
					? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			header.measure(widthSpec, heightSpec);
			header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		widthMode = MeasureSpec.getMode(widthMeasureSpec);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (sectionAdapter == null || pinnedHeader == null) {
			return;
		}
		int saved = canvas.save();
		canvas.translate(0, headerOffset);
		canvas.clipRect(0, 0, getWidth(), pinnedHeader.getMeasuredHeight());
		pinnedHeader.draw(canvas);
		canvas.restoreToCount(saved);
	}
}
