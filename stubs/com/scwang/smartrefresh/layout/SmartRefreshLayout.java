// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one scrolling content view. Pulling down past 60dp while the content is at its top refreshes
 * (header shown, onRefresh); pulling up at its bottom loads more (footer shown, onLoadMore).
 * finishRefresh / finishLoadMore hide them again, at once or after a delay. The header and footer
 * come from the default creators (ClassicsHeader / ClassicsFooter otherwise).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int[] primaryColors;
    private int footerHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader header;
    private RefreshFooter footer;
    private float downY;
    private final int touchSlop;
    private final int pullDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
    }

    @Override
    public void setFooterHeight(float heightDp) {
        footerHeight = (int) (heightDp * getContext().getResources().getDisplayMetrics().density);
        if (footer != null) footer.getView().setMinimumHeight(footerHeight);
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Shows the header and calls onRefresh, as a pull would. */
    public void autoRefresh() {
        // Unlike the library, which animates the header open before the refresh listener runs,
        // this stub shows the header and calls onRefresh at once, within the same call.
        if (refreshing || !enableRefresh) return;
        refreshing = true;
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            // The header is built only on the first refresh and sits over the top of the content,
            // so the content is never pushed down as it is in the library.
            addIndicator(header.getView(), Gravity.TOP);
            if (primaryColors != null) header.setPrimaryColors(primaryColors);
        }
        header.getView().setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (loadingMore) return;
        loadingMore = true;
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addIndicator(footer.getView(), Gravity.BOTTOM);
            if (primaryColors != null) footer.setPrimaryColors(primaryColors);
            if (footerHeight > 0) footer.getView().setMinimumHeight(footerHeight);
        }
        footer.getView().setVisibility(VISIBLE);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    public void finishRefresh() {
        refreshing = false;
        if (header != null) header.getView().setVisibility(GONE);
    }

    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    public void finishLoadMore() {
        loadingMore = false;
        if (footer != null) footer.getView().setVisibility(GONE);
    }

    public void finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
    }

    private void addIndicator(View view, int gravity) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) return child;
        }
        return null;
    }

    private boolean pullsDown(float dy, float slop) {
        View content = content();
        return dy > slop && enableRefresh && !refreshing && (content == null || !content.canScrollVertically(-1));
    }

    private boolean pullsUp(float dy, float slop) {
        View content = content();
        if (-dy <= slop || !enableLoadMore || loadingMore || refreshing) return false;
        if (content == null) return loadMoreWhenContentNotFull;
        return !content.canScrollVertically(1) && (loadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return pullsDown(dy, touchSlop) || pullsUp(dy, touchSlop);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // The content never follows the finger here: only the distance from press to release
            // counts, and 60dp or more starts the action, while the library drags content and
            // header along during the move.
            if (pullsDown(dy, pullDistance)) {
                autoRefresh();
            } else if (pullsUp(dy, pullDistance)) {
                loadMore();
            }
        }
        return true;
    }
}
