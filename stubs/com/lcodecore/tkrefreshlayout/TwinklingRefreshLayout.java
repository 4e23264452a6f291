// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves: only the members this app calls, written from its callers.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling content view. Pulling down past 60dp while the content is at its top starts a
 * refresh (header shown, listener's onRefresh); pulling up at its bottom starts a load-more (footer
 * shown, onLoadMore). finishRefreshing / finishLoadmore hide them again. The header and footer are
 * instances of the classes set with setDefaultHeader / setDefaultFooter (a spinner otherwise).
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static String defaultHeader;
    private static String defaultFooter;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    /**
     * Only stored, since nothing in this stub reads it; TwinklingRefreshLayout uses it to let the
     * content bounce past its ends after a fling.
     */
    private boolean enableOverScroll = true;
    private boolean refreshing;
    private boolean loadingMore;
    private RefreshListenerAdapter listener;
    private View header;
    private View footer;
    private float downY;
    private final int touchSlop;
    private final int pullDistance;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Class name of the header view, with a (Context) constructor, for every layout. */
    public static void setDefaultHeader(String className) {
        defaultHeader = className;
    }

    public static void setDefaultFooter(String className) {
        defaultFooter = className;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (header == null) header = addIndicator(defaultHeader, Gravity.TOP);
        header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadMore() {
        if (loadingMore) return;
        loadingMore = true;
        if (footer == null) footer = addIndicator(defaultFooter, Gravity.BOTTOM);
        footer.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (footer != null) footer.setVisibility(GONE);
    }

    private View addIndicator(String className, int gravity) {
        View view = null;
        if (className != null) {
            try {
                view = (View) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException | ClassCastException e) {
                view = null;
            }
        }
        if (view == null) view = new ProgressBar(getContext());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    private boolean pullsDown(float dy, float slop) {
        View content = content();
        return dy > slop && enableRefresh && !refreshing && (content == null || !content.canScrollVertically(-1));
    }

    private boolean pullsUp(float dy, float slop) {
        View content = content();
        return -dy > slop && enableLoadmore && !loadingMore && (content == null || !content.canScrollVertically(1));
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
            // The pull is judged only when the finger lifts, and nothing moves during the drag,
            // whereas TwinklingRefreshLayout moves the content and header with the finger while
            // pulling.
            float dy = event.getY() - downY;
            if (pullsDown(dy, pullDistance)) {
                startRefresh();
            } else if (pullsUp(dy, pullDistance)) {
                startLoadMore();
            }
        }
        return true;
    }
}
