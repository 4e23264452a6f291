// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/** A full-width popup dropped just below the builder's atView; only the area below the anchor is dimmed. */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected int getShadowTop() {
        if (popupInfo.atView == null) return 0;
        int[] anchor = new int[2];
        int[] self = new int[2];
        popupInfo.atView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        return Math.max(0, anchor[1] - self[1] + popupInfo.atView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (contentView != null) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = getShadowTop();
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
