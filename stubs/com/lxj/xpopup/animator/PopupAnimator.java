// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Moves a target view in and out; subclasses give the motion. */
public abstract class PopupAnimator {
    public View targetView;
    public PopupAnimation popupAnimation;

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.popupAnimation = popupAnimation;
    }

    /** Records the target's rest state and moves it to where the show animation starts. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
