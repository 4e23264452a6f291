// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: only the members this
// app calls, written from its callers.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: each item's row is inflated from one layout and bound by
 * {@link #convert}. Rows are laid out as header views, the items, footer views, then a load-more row while paging
 * is on. Positions handed to listeners and to getItem/remove are item positions (header rows left out).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;

    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private boolean loadMoreEnable = false;
    private boolean nextLoadEnable = false;
    private boolean loading = false;
    private int preLoadNumber = 1;

    private boolean openAnimation = false;
    private boolean firstOnly = true;
    private BaseAnimation animation;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    // ---- data

    public List<T> getData() {
        return mData;
    }

    /** The item at this item position, or null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (null means empty) and starts paging over again. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            nextLoadEnable = true;
            loading = false;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Keeps the list object and swaps its contents. */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        notifyItemRangeChanged(internal, mData.size() - position);
    }

    // ---- recycler view

    /** Sets this adapter on the recycler view and keeps it (needed by paging and getViewByPosition). */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /** The view with viewId in the row at this adapter position, if that row is on screen. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    // ---- headers and footers

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a view to the header row above the items; returns its index there. */
    public int addHeaderView(View header) {
        if (headerLayout == null) headerLayout = newLayout(header);
        boolean added = headerLayout.getChildCount() == 0;
        detach(header);
        headerLayout.addView(header);
        if (added) notifyItemInserted(0);
        return headerLayout.getChildCount() - 1;
    }

    /** Adds a view to the footer row below the items; returns its index there. */
    public int addFooterView(View footer) {
        if (footerLayout == null) footerLayout = newLayout(footer);
        boolean added = footerLayout.getChildCount() == 0;
        detach(footer);
        footerLayout.addView(footer);
        if (added) notifyItemInserted(getHeaderLayoutCount() + mData.size());
        return footerLayout.getChildCount() - 1;
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) return;
        footerLayout.removeAllViews();
        notifyItemRemoved(getHeaderLayoutCount() + mData.size());
    }

    private static LinearLayout newLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    // ---- load more

    /** Turns paging on: when the last row binds, the listener is asked for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        if (this.recyclerView == null) this.recyclerView = recyclerView;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /** How many rows before the end the next page is asked for (at least 1: the load-more row itself). */
    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) this.preLoadNumber = preLoadNumber;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int after = getLoadMoreViewCount();
        if (before == 1 && after == 0) notifyItemRemoved(getLoadMoreViewPosition());
        else if (before == 0 && after == 1) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** The page asked for has come in; more may follow. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** There is no more data: the load-more row shows its end part. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** There is no more data: the load-more row shows its end part, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        nextLoadEnable = false;
        loadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The page asked for failed: the load-more row shows its failed part; a tap on it asks again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Turns paging off while the rows do not fill the recycler view (needs a bound recycler view). */
    public void disableLoadMoreIfNotFullPage() {
        final RecyclerView view = recyclerView;
        if (view == null) return;
        setEnableLoadMore(false);
        final RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) return;
        view.post(() -> {
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            boolean full = linear.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
                    || linear.findFirstCompletelyVisibleItemPosition() != 0;
            if (full) setEnableLoadMore(true);
        });
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable || mData.isEmpty()) return 0;
        return nextLoadEnable || !loadMoreView.isLoadEndGone() ? 1 : 0;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - preLoadNumber) return;
        if (loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT || !nextLoadEnable) return;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!loading) {
            loading = true;
            // Asked after this layout pass, since the listener usually changes the data.
            if (recyclerView != null) recyclerView.post(() -> loadMoreListener.onLoadMoreRequested());
            else loadMoreListener.onLoadMoreRequested();
        }
    }

    // ---- animation

    public void openLoadAnimation(int animationType) {
        this.openAnimation = true;
        this.animation = view -> new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }

    public void openLoadAnimation(BaseAnimation animation) {
        this.openAnimation = true;
        this.animation = animation;
    }

    /** With true (the default) a row animates only the first time its position comes into view. */
    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (!openAnimation || isSpecialType(holder.getItemViewType())) return;
        int position = holder.getLayoutPosition();
        if (firstOnly && position <= lastAnimatedPosition) return;
        for (Animator animator : animation.getAnimators(holder.itemView)) {
            animator.setDuration(300);
            animator.start();
        }
        lastAnimatedPosition = position;
    }

    // ---- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int index = position - headers;
        if (index < mData.size()) return getDefItemViewType(index);
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** The view type of the item at this item position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    private static boolean isSpecialType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder;
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                holder = createBaseViewHolder(headerLayout);
                break;
            case FOOTER_VIEW:
                detach(footerLayout);
                holder = createBaseViewHolder(footerLayout);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(loadMoreView.createView(parent));
                holder.itemView.setOnClickListener(v -> {
                    if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                });
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getDataPosition();
                    if (position >= 0 && onItemClickListener != null)
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                });
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                loadMoreView.convert(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    /** Keeps the recycler view for paging when none was bound; in a grid, header, footer and load-more rows take
     * the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        if (this.recyclerView == null) this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isSpecialType(getItemViewType(position))) return grid.getSpanCount();
                    return items.getSpanSize(position);
                }
            });
        }
    }

    // ---- listener types

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
