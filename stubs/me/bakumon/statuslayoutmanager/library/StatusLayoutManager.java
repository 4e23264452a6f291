// Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager.library), which no registry serves: only the members this app calls, written from its callers.
package me.bakumon.statuslayoutmanager.library;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps status layouts (loading, empty, error, custom) in place of the content view, in the same
 * parent, index and layout params; showSuccessLayout puts the content back. The click views of the
 * empty and error layouts report to the OnStatusChildClickListener.
 */
public class StatusLayoutManager {
    private final View contentLayout;
    private final int loadingLayoutId;
    private final View errorLayout;
    private final int errorClickViewId;
    private final View emptyLayout;
    private final int emptyClickViewId;
    private final int backgroundColor;
    private final boolean hasBackgroundColor;
    private final OnStatusChildClickListener listener;
    private View loadingLayout;
    private View current;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        loadingLayoutId = builder.loadingLayoutId;
        errorLayout = builder.errorLayout;
        errorClickViewId = builder.errorClickViewId;
        emptyLayout = builder.emptyLayout;
        emptyClickViewId = builder.emptyClickViewId;
        backgroundColor = builder.backgroundColor;
        hasBackgroundColor = builder.hasBackgroundColor;
        listener = builder.listener;
        current = contentLayout;
        prepare(errorLayout, errorClickViewId, true);
        prepare(emptyLayout, emptyClickViewId, false);
    }

    private void prepare(View layout, int clickViewId, final boolean error) {
        if (layout == null) return;
        paintBackground(layout);
        View click = clickViewId != 0 ? layout.findViewById(clickViewId) : null;
        if (click == null) return;
        click.setOnClickListener(v -> {
            if (listener == null) return;
            if (error) {
                listener.onErrorChildClick(v);
            } else {
                listener.onEmptyChildClick(v);
            }
        });
    }

    private void paintBackground(View layout) {
        Drawable background = layout.getBackground();
        if (hasBackgroundColor && background == null) layout.setBackgroundColor(backgroundColor);
    }

    private void replaceWith(View layout) {
        if (layout == null || layout == current) return;
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        parent.removeViewAt(index);
        if (layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout);
        parent.addView(layout, index, params);
        current = layout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null && loadingLayoutId != 0) {
            ViewGroup parent = (ViewGroup) current.getParent();
            loadingLayout = LayoutInflater.from(contentLayout.getContext()).inflate(loadingLayoutId, parent, false);
            paintBackground(loadingLayout);
        }
        // With no loading layout id set, this stub shows nothing and keeps the current view,
        // unlike the real StatusLayoutManager, which falls back to its own default loading layout.
        replaceWith(loadingLayout);
    }

    public void showEmptyLayout() {
        // A missing empty or error layout makes these calls do nothing in this stub, whereas the
        // real library falls back to its own default layouts.
        replaceWith(emptyLayout);
    }

    public void showErrorLayout() {
        replaceWith(errorLayout);
    }

    public void showSuccessLayout() {
        replaceWith(contentLayout);
    }

    public void showCustomLayout(View customLayout) {
        paintBackground(customLayout);
        replaceWith(customLayout);
    }

    public static class Builder {
        private final View contentLayout;
        private int loadingLayoutId;
        private View errorLayout;
        private int errorClickViewId;
        private View emptyLayout;
        private int emptyClickViewId;
        private int backgroundColor;
        private boolean hasBackgroundColor;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        /** Background of the status layouts that have none of their own. */
        public Builder setDefaultLayoutsBackgroundColor(int color) {
            backgroundColor = color;
            hasBackgroundColor = true;
            return this;
        }

        public Builder setLoadingLayout(int layoutId) {
            loadingLayoutId = layoutId;
            return this;
        }

        public Builder setErrorLayout(View layout) {
            errorLayout = layout;
            return this;
        }

        public Builder setErrorClickViewID(int viewId) {
            errorClickViewId = viewId;
            return this;
        }

        public Builder setEmptyLayout(View layout) {
            emptyLayout = layout;
            return this;
        }

        public Builder setEmptyClickViewID(int viewId) {
            emptyClickViewId = viewId;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
