// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup attached to the builder's atView: below it, or above it when there is no room below
 * (isShowUp), unless the position is Bottom. Left-aligned with the anchor and kept on screen.
 */
public class AttachPopupView extends BasePopupView {
    protected boolean isShowUp;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (popupInfo.atView != null && contentView != null) {
            int[] anchor = new int[2];
            int[] self = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            getLocationInWindow(self);
            int anchorLeft = anchor[0] - self[0];
            int anchorTop = anchor[1] - self[1];
            int anchorBottom = anchorTop + popupInfo.atView.getHeight();
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            isShowUp = popupInfo.popupPosition != PopupPosition.Bottom
                    && anchorBottom + h > getHeight() && anchorTop - h >= 0;
            int x = Math.max(0, Math.min(anchorLeft, getWidth() - w));
            int y = isShowUp ? anchorTop - h : anchorBottom;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
