package com.aldelia.eduol.feature.common.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页滑动: a list that moves one full item at a time. The listener hears when the first item is
 * laid out, when a page leaves the screen and which page the list settled on.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public OnPageChangedListener onPageChangedListener;
    public RecyclerView recyclerView;
    /**
     * The sign of the last scroll: 0 or more towards later items, below 0 towards earlier ones.
     */
    public int drift;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) return;
        View view = snapHelper.findSnapView(this);
        if (view == null || onPageChangedListener == null) return;
        int position = getPosition(view);
        onPageChangedListener.onPageSelected(position, drift >= 0);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        if (onPageChangedListener != null && getChildCount() == 1) {
            onPageChangedListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (onPageChangedListener != null) {
            onPageChangedListener.onPageRelease(getPosition(view), drift >= 0);
        }
    }

    public interface OnPageChangedListener {
        void onInitComplete();

        /**
         * The page at position left the screen; isNext when the list was moving to later pages.
         */
        void onPageRelease(int position, boolean isNext);

        /**
         * The list settled on position; isNext when it got there moving to later pages.
         */
        void onPageSelected(int position, boolean isNext);
    }
}
