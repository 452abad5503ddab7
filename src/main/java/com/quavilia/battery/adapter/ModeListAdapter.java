/*
 * Feeds a SectionedListAdapter with DefaultValueList groups. Each group has an AdCountItem header
 * value and ValueHolder children holding AdListItem objects. Binding a section-0 child records its
 * layout and grid and builds one shared AppIconAdapter; binding a section-1 child fills a toggle
 * row whose click flips the item's selected flag. startEntryAnimation fades the recorded layout
 * in, and startExitAnimation replays the grid with a reversed layout animation. Each ends by
 * posting a delayed message (3 or 4) to the caller's handler, and takes its animated path only if
 * a section-0 child was bound first.
 */
package com.quavilia.battery.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.ads.AdCountItem;
import com.quavilia.battery.ads.AdListItem;
import com.quavilia.battery.ads.DefaultValueList;
import com.quavilia.battery.ads.ValueHolder;
import com.quavilia.battery.view.ItemActionCallback;
import com.quavilia.battery.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sectioned list of DefaultValueList groups. An AdCountItem section of 0 marks the expanded
 * icon-grid section and 1 the toggle-row section. The adapter keeps the last expanded layout, grid
 * and group view it bound, for the entry and exit animations.
 */
public class ModeListAdapter extends SectionedListAdapter {

    /**
     * Expanded-items container of the last section-0 child bound. While it is null,
     * startEntryAnimation just posts its delayed message.
     */
    private LinearLayout expandedLayout;
    /**
     * Built once from the first section-0 item's list and reused by later binds and by
     * startExitAnimation.
     */
    private AppIconAdapter gridAdapter = null;
    /**
     * Recorded only when a header is inflated, not when a header view is recycled.
     */
    private View groupView;
    /**
     * Icon count of the section-0 group's first item, refreshed each time a section-0 header is
     * bound.
     */
    private int childCount;
    /**
     * Grid of the last section-0 child bound. startExitAnimation needs it non-null to animate.
     */
    private MyGridView gridView;
    private Context context;

    /**
     * The same list object the constructor received, not a copy.
     */
    private List groups;

    public ModeListAdapter(Context context, ArrayList<DefaultValueList> sections) {
        this.context = context;
        groups = sections;
    }

    @Override
    public ItemActionCallback getActionCallback() {
        return null;
    }

    @Override
    public Object getChild(int section, int position) {
        // Position -1 returns the whole group, which the view methods use to read the header's
        // AdCountItem.
        if (position == -1) {
            return groups.get(section);
        }
        DefaultValueList item = (DefaultValueList) groups.get(section);
        return item.getItems().get(position);
    }

    @Override
    public long getChildId(int section, int position) {
        return 0;
    }

    @Override
    public View getChildView(int section, int position, View convertView,
            ViewGroup parent) {

        DefaultValueList list = (DefaultValueList) getChild(section, -1);
        ValueHolder holder = (ValueHolder) getChild(section, position);
        AdListItem item = (AdListItem) holder.getValue();
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) parent
                    .getContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.app_list_item,
                    null);
        }
        // Hidden on every child, which also resets views recycled from other rows.
        convertView.findViewById(R.id.last_item_margin_bottom).setVisibility(
                View.GONE);

        // A section-0 child hides the normal layout and records its containers. expanded_items is
        // not made visible here; startEntryAnimation reveals it.
        if (((AdCountItem) list.getValue()).section == 0) {
            expandedLayout = (LinearLayout) convertView
                    .findViewById(R.id.expanded_items);
            convertView.findViewById(R.id.normal_layout).setVisibility(
                    View.GONE);
            // Later section-0 items never replace the first adapter.
            if (gridAdapter == null) {
                gridAdapter = new AppIconAdapter(context,
                        item.items);
            }

            gridView = (MyGridView) convertView
                    .findViewById(R.id.grid_view);
            gridView.setAdapter(gridAdapter);
            convertView.findViewById(R.id.divider_line).setVisibility(
                    View.GONE);
        }

        // A section-1 child hides the divider, checkbox root, expanded items, normal layout, icon
        // and toggle value, then still sets the title and summary text for its type.
        if (((AdCountItem) list.getValue()).section == 1) {

            convertView.findViewById(R.id.divider_line).setVisibility(
                    View.GONE);
            convertView.findViewById(R.id.checkbox_root).setVisibility(
                    View.GONE);
            convertView.findViewById(R.id.expanded_items).setVisibility(
                    View.GONE);
            convertView.findViewById(R.id.normal_layout).setVisibility(
                    View.GONE);

            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView summary = (TextView) convertView
                    .findViewById(R.id.summary);
            convertView.findViewById(R.id.icon).setVisibility(View.GONE);

            View toggleLayout = convertView
                    .findViewById(R.id.toggle_layout);
            // ToggleClickListener reads the item back from this tag on click. A new listener is
            // attached on every bind.
            toggleLayout.setTag(item);
            toggleLayout.setOnClickListener(new ToggleClickListener(this,
                    this));
            TextView valueCheckBox = (TextView) convertView
                    .findViewById(R.id.toggle_value);
            // The toggle value is hidden, yet its background still follows selected, and
            // ToggleClickListener updates it on click.
            valueCheckBox.setVisibility(View.GONE);
            if (item.selected) {
                valueCheckBox
                        .setBackgroundResource(R.drawable.checkbox_background);
            } else {
                valueCheckBox
                        .setBackgroundResource(R.drawable.checkbox_default);
            }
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
            if (position == 0) {
                convertView.findViewById(R.id.divider_line).setVisibility(
                        View.GONE);
            }
            // getChildCount(section) - 1 is the last index: with 4 children, position 3 matches.
            if (position == getChildCount(section) - 1) {
                convertView
                        .findViewById(R.id.checkbox_root).setVisibility(
                                View.GONE);
                convertView.findViewById(R.id.last_item_margin_bottom)
                        .setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    @Override
    public int getChildCount(int section) {
        // Counts the group's ValueHolder children. A section-0 group keeps its icons inside its
        // first child instead.
        DefaultValueList item = (DefaultValueList) groups.get(section);
        return item.getItems().size();
    }

    public boolean isEmpty() {
        if (groups == null || groups.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int getSectionCount() {
        return groups.size();
    }

    @Override
    public View getSectionView(int section, View convertView, final ViewGroup parent) {

        DefaultValueList list = (DefaultValueList) getChild(section, -1);
        AdCountItem item = (AdCountItem) list.getValue();
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) parent
                    .getContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(
                    R.layout.app_list_section_header, null);
            groupView = convertView;
        }

        // The section-0 header gets the fixed battery-saver title and icon. childCount comes from
        // the first child's item list, so a list of 12 icons gives 12.
        if (item.section == 0) {
            TextView textView = (TextView) convertView
                    .findViewById(R.id.textView);
            textView.setText(R.string.section_battery_saver);
            TextView updateView = (TextView) convertView
                    .findViewById(R.id.section_number);

            // Requires the section-0 group to have at least one child.
            AdListItem sectionItem = (AdListItem) ((ValueHolder) list
                    .getItems().get(0)).getValue();
            childCount = sectionItem.items.size();

            ImageView iconView = (ImageView) convertView
                    .findViewById(R.id.section_icon);
            iconView.setImageResource(R.drawable.ic_battery_saver_black);
        }

        // Section-1 headers hide ll_layout.
        if (item.section == 1) {
            convertView.findViewById(R.id.ll_layout).setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getSectionType(int section) {
        return 0;
    }

    /**
     * Collects the first item of every count-0 section and every item of the count-1 sections, in
     * section order.
     */
    public List getGroupItems() {

        List items = new ArrayList();
        for (DefaultValueList group : (ArrayList<DefaultValueList>) groups) {
            AdCountItem item = (AdCountItem) group.getValue();
            if (item.section == 0) {
                // Both casts require groups to be an ArrayList of DefaultValueList, as the
                // constructor's type ensures. Groups in other sections are skipped. For example, a
                // section-0 group with 1 child and a section-1 group with 3 give 4 entries.
                items.add((ValueHolder) group.getItems().get(0));
            } else if (item.section == 1) {
                items.addAll(group.getItems());
            }

        }
        return items;

    }

    /**
     * Fades expandedLayout from 0 to 1 over 2 s, then posts message 3 500 ms after the fade ends.
     * Without a recorded layout, message 3 is posted 500 ms from now.
     */
    public void startEntryAnimation(Handler updateHandler) {
        if (expandedLayout != null) {
            expandedLayout.setVisibility(View.VISIBLE);

            ObjectAnimator animator = ObjectAnimator.ofFloat(expandedLayout,
                    "Alpha", 0, 1);
            animator.setDuration(2000);
            animator.start();

            // The end listener is added after start, but it still fires, because the animation
            // runs over later frames.
            animator.addListener(new AnimationEndHandlerListener(this, updateHandler));

        } else {
            updateHandler.sendEmptyMessageDelayed(3, 500L);
        }
    }

    /**
     * Without a bound grid, message 4 follows after 2 s. Otherwise re-setting the adapter lays the
     * grid out again with the exit animation, whose end (once for the whole grid) also posts
     * message 4 after 2 s.
     */
    public void startExitAnimation(Handler updateHandler) {
        if (gridView == null) {
            updateHandler.sendEmptyMessageDelayed(4, 2000L);
        } else {

            // The animation and its listener are set before setAdapter, so the layout pass that
            // setAdapter triggers runs them.
            gridView.setLayoutAnimation(createLayoutAnimation(updateHandler));
            gridView.setLayoutAnimationListener(new LayoutAnimationListener(this, updateHandler));
            gridView.setAdapter(gridAdapter);
        }
    }

    /**
     * Every grid cell fades out, turns 180 degrees about its centre and slides down half its
     * height over 300 ms. Cells start 0.5 × 300 = 150 ms apart, the last cell first.
     */
    protected LayoutAnimationController createLayoutAnimation(Handler updateHandler) {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new RotateAnimation(0.0f, 180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        set.addAnimation(animation);

        // Keeps cells at their faded, turned end state instead of snapping back.
        set.setFillAfter(true);

        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);

        controller.setOrder(LayoutAnimationController.ORDER_REVERSE);

        return controller;
    }


}
