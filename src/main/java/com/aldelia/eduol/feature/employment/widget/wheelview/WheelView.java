/*
 * Builds a picker wheel on RecyclerView. RowAdapter wraps the WheelAdapter's items in blank rows,
 * LinearSnapHelper settles flings on a row, and a scroll listener turns each return to idle into
 * an updated currentItem and start and finish callbacks. currentItem, itemHeight and visibleItems
 * are shared by measuring, binding and snapping. setViewAdapter resets the wheel to item 0 and
 * must come before setCurrentItem, which does nothing while there are no items.
 */
package com.aldelia.eduol.feature.employment.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.wheelview.listener.OnWheelChangedListener;
import ui.wheelview.listener.OnWheelScrollListener;
import ui.wheelview.listener.WheelAdapter;

/**
 * 滚轮选择器: a vertical list of getVisibleItems() rows whose middle row is the current item. A
 * fling settles on a whole row; then the changing listeners hear of a new current item and the
 * scrolling listeners of the end of the scroll. Empty rows above and below let the first and last
 * items reach the middle.
 */
public class WheelView extends RecyclerView {
    public WheelAdapter viewAdapter;
    public int visibleItems = 5;
    /**
     * Index into the WheelAdapter's items, not a RecyclerView position; positions are larger by
     * padding().
     */
    public int currentItem = 0;
    /**
     * Row height in pixels; it is 0 until setViewAdapter measures a row, and while it is 0
     * onMeasure keeps the given height spec.
     */
    public int itemHeight = 0;
    /**
     * True from the first non-idle state to the next idle one, so each scroll gets one started and
     * one finished call however often dragging turns into settling.
     */
    public boolean scrolling = false;
    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final RowAdapter rowAdapter = new RowAdapter();
    /**
     * Registered on the WheelAdapter so that its changes rebind every row, with the row count
     * recomputed from itemsCount().
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rowAdapter.notifyDataSetChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, VERTICAL, false);
        setLayoutManager(layoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(rowAdapter);
        // Snapping makes an idle wheel rest with a row at the centre, which updateCurrentItem
        // relies on.
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE) {
                    if (!scrolling) {
                        scrolling = true;
                        // Iterating over a copy lets a callback add listeners without breaking the
                        // loop.
                        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                            listener.onScrollingStarted(WheelView.this);
                        }
                    }
                    return;
                }
                // The snapped row becomes currentItem before onScrollingFinished runs, so
                // finishing listeners already see the new item.
                updateCurrentItem();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(WheelView.this);
                    }
                }
            }
        });
    }

    public void setViewAdapter(WheelAdapter adapter) {
        // Moving the observer stops a replaced adapter from still refreshing this wheel.
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (viewAdapter != null) viewAdapter.registerDataSetObserver(dataObserver);
        // Measured before the rows are rebound, so new rows are created at the new height.
        itemHeight = measureRowHeight();
        currentItem = 0;
        rowAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(0, 0);
        requestLayout();
    }

    public void setVisibleItems(int count) {
        // A count of 0 or less becomes 1, which gives padding() 0 and no blank rows.
        visibleItems = Math.max(1, count);
        rowAdapter.notifyDataSetChanged();
        // Scrolls again because padding() changed with the row count, which shifts the position of
        // every item.
        layoutManager.scrollToPositionWithOffset(currentItem, 0);
        requestLayout();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to index at once; the changing listeners hear of it if the item changed.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) return;
        // Out-of-range indices are clamped: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        // Putting position index at the top centres the item: with 5 visible rows, rows index to
        // index + 4 show, and the middle row index + 2 is item index.
        layoutManager.scrollToPositionWithOffset(index, 0);
        // Listeners are told here, and only when the clamped index differs from the current one.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Fixes the height to whole rows, for example exactly 600px for 5 rows of 120px.
        if (itemHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(itemHeight * visibleItems, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemCount();
    }

    /**
     * Blank rows on each side: 5 visible rows give 2, 4 give 2, and 1 gives 0.
     */
    private int padding() {
        return visibleItems / 2;
    }

    private int measureRowHeight() {
        // 40dp in pixels, used when there is no adapter or its empty view has no height.
        int fallback = Math.round(40 * getResources().getDisplayMetrics().density);
        if (viewAdapter == null) return fallback;
        // Every row, item rows included, is given the height measured from this empty view.
        View probe = viewAdapter.getEmptyView(null, this);
        if (probe == null) return fallback;
        // UNSPECIFIED in both directions lets the probe report its natural height.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        probe.measure(spec, spec);
        return probe.getMeasuredHeight() > 0 ? probe.getMeasuredHeight() : fallback;
    }

    private void updateCurrentItem() {
        // The snap view is the row closest to the centre. Its position minus the leading blank
        // rows is the item index, so position 6 with padding 2 gives item 4.
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null || itemsCount() == 0) return;
        int index = getChildAdapterPosition(snapView) - padding();
        // Clamping maps a blank row left at the centre to the first or last item.
        index = Math.max(0, Math.min(index, itemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, index);
        }
    }

    private void notifyChangingListeners(int oldIndex, int newIndex) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldIndex, newIndex);
        }
    }

    /**
     * Rows of the wheel: padding() empty rows, the adapter's items, padding() empty rows.
     */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            int count = itemsCount();
            // An empty adapter gets no rows at all, blank ones included; 10 items with 5 visible
            // rows give 14 rows.
            return count == 0 ? 0 : count + 2 * padding();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 marks an adapter item and type 1 a blank row. Keeping them apart means a
            // recycled blank row's view is never offered to getItemView as a cached view.
            int index = position - padding();
            return index >= 0 && index < itemsCount() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a FrameLayout shell holding the WheelAdapter's view, so a holder can be
            // reused while the adapter swaps its content.
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout row = (FrameLayout) holder.itemView;
            ViewGroup.LayoutParams params = row.getLayoutParams();
            // Rows created before itemHeight was known get the right height when they are rebound.
            if (itemHeight > 0 && params.height != itemHeight) {
                params.height = itemHeight;
                row.setLayoutParams(params);
            }
            // The row's current child is offered back to the WheelAdapter for reuse.
            View cached = row.getChildCount() > 0 ? row.getChildAt(0) : null;
            int index = position - padding();
            View view = getItemViewType(position) == 0
                    ? viewAdapter.getItemView(index, cached, row)
                    : viewAdapter.getEmptyView(cached, row);
            // If the adapter returned the cached view unchanged, the row is left as it is;
            // otherwise the old child is removed.
            if (view != cached) {
                row.removeAllViews();
                if (view != null) {
                    // A returned view still attached elsewhere is detached first, since addView
                    // throws for a view that already has a parent.
                    if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                    row.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
            }
        }
    }
}
