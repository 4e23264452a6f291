// Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout), which no registry serves: only the members this app calls, written from its callers.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter. A tap toggles the tag's selection (View.setSelected;
 * at most getMaxSelectCount tags, the one selected tag swapped when the limit is 1, no limit when -1)
 * and then goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** Builds the tags again from the adapter. */
    @Override
    public void onChanged() {
        removeAllViews();
        selected.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            if (tag.getParent() instanceof ViewGroup) ((ViewGroup) tag.getParent()).removeView(tag);
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            addView(tag, lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            if (adapter.getPreCheckedList().contains(i)) {
                selected.add(i);
                tag.setSelected(true);
            }
            final int position = i;
            tag.setOnClickListener(v -> {
                toggle(position, v);
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
        }
    }

    private void toggle(int position, View tag) {
        if (selected.remove(position)) {
            tag.setSelected(false);
            return;
        }
        if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            selected.clear();
            getChildAt(old).setSelected(false);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        tag.setSelected(true);
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
