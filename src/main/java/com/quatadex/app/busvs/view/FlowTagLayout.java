/*
 * Lays out adapter-built tag views in left-to-right rows that wrap when the next one doesn't fit,
 * and tracks which tags are selected. setAdapter registers a data observer, and on each change
 * reload rebuilds all children and a parallel checked list from the adapter. Taps flip entries in
 * that list according to the check mode and report every selected position to the listener.
 * onMeasure and onLayout use the same wrap rule, so the measured size matches where children are
 * placed.
 */
package com.quatadex.app.busvs.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.quatadex.app.busvs.view.flowTagLayoutInf.OnInitSelectedPosition;
import com.quatadex.app.busvs.view.flowTagLayoutInf.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/** Lays the adapter's tag views out in wrapping rows; tapping selects tags (none, single or multi mode). */
public class FlowTagLayout extends ViewGroup {
    /**
     * Check modes. setTagCheckedMode takes the raw int, so callers pass 0 for none, 1 for single
     * or 2 for multi.
     */
    private static final int FLOW_TAG_CHECKED_NONE = 0;
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;
    private static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    /**
     * Should be set before the adapter, because the initial selection is only computed during
     * reload.
     */
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener onTagSelectListener;
    /**
     * One flag per child, in adapter order, so the index equals both the adapter position and the
     * child index.
     */
    private final List<Boolean> checked = new ArrayList<>();
    /**
     * Any data change rebuilds every tag and resets the selection to the adapter's initial one.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its later changes no longer rebuild this layout.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        reload();
    }

    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    /**
     * A new view is created for every item with no convertView, so no views are recycled between
     * reloads.
     */
    private void reload() {
        removeAllViews();
        checked.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            // A tag starts selected only when a check mode is set and the adapter implements
            // OnInitSelectedPosition and marks that position.
            boolean initial = tagCheckMode != FLOW_TAG_CHECKED_NONE && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i);
            checked.add(initial);
            child.setSelected(initial);
            addView(child);
            // Each click listener captures its own position, which indexes the checked list.
            child.setOnClickListener(v -> onTagClick(position));
        }
    }

    private void onTagClick(int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) return;
        // The new state is taken before single mode clears everything, so tapping the selected tag
        // again leaves none selected. Example: single mode, tag 2 selected, tap 2 gives []. Tap 1
        // instead gives [1]. Multi mode toggles only the tapped tag.
        boolean now = !checked.get(position);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            for (int i = 0; i < checked.size(); i++) setChecked(i, false);
        }
        setChecked(position, now);
        if (onTagSelectListener != null) {
            // The listener receives all selected positions in ascending order, not just the tapped
            // one.
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < checked.size(); i++) {
                if (checked.get(i)) selected.add(i);
            }
            onTagSelectListener.onItemSelect(this, selected);
        }
    }

    private void setChecked(int position, boolean value) {
        checked.set(position, value);
        // Relies on the child index equaling the position, which holds because reload adds
        // children in adapter order.
        getChildAt(position).setSelected(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width the limit is effectively infinite, so everything stays on one
        // row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are measured against the full parent spec, and the parent's padding isn't
            // passed as used space.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A tag wraps only when its row already holds something, so a tag wider than the limit
            // still gets its own row. Example: limit 300 and tags of 120, 120 and 120 give rows of
            // 240 and 120, width 240, and height equal to both row heights.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The widest row and the sum of row heights have padding added and are then clamped by
        // resolveSize to the parent's spec.
        usedWidth = Math.max(usedWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxRight is the inner right edge. x starts at paddingLeft, so this check matches the
        // width limit used in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot. The slot width w already includes them.
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Layout params must be MarginLayoutParams because onMeasure and onLayout cast every
        // child's params to that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
