/*
 * Drives an XPopup slide animation. initAnimator stores the rest translation on its first call,
 * shifts the view just outside its parent on the configured edge, and records that offset and the
 * view size. animateShow then animates to the rest translation and animateDismiss back to the
 * offset, both over 600 ms. initAnimator has to run before either animation, or both targets stay
 * at zero.
 */
package app.util;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Slides the view in from one edge of its parent and back to the translation it had before the
 * first initAnimator() call.
 */
public class TranslationAnimator extends PopupAnimator {
    /**
     * Offscreen translation recorded by initAnimator and used as the target of animateDismiss.
     */
    public float startTranslateX, startTranslateY;
    /**
     * View size at initAnimator time, compared against the current size in animateDismiss.
     */
    public int measuredWith, measuredHeight;
    public float originalTranslateX, originalTranslateY;

    public boolean initialized = false;

    public TranslationAnimator(View view, PopupAnimation animType) {
        super(view, animType);
    }

    /**
     * Sets the translation absolutely from the layout bounds so that the view's far edge meets the
     * parent's edge: with left 20 and right 120, TranslateFromLeft gives -120, and with a parent
     * width of 400, TranslateFromRight gives 380. Other animation types keep the current
     * translation.
     */
    private void applyInitialOffset() {
        switch (popupAnimation) {
            case TranslateFromLeft:
                targetView.setTranslationX(-targetView.getRight());
                break;
            case TranslateFromRight:
                View parent1 = (View) targetView.getParent();
                targetView.setTranslationX(parent1.getMeasuredWidth() - targetView.getLeft());
                break;
            case TranslateFromTop:
                targetView.setTranslationY(-targetView.getBottom());
                break;
            case TranslateFromBottom:
                View parent2 = (View) targetView.getParent();
                targetView.setTranslationY(parent2.getMeasuredHeight() - targetView.getTop());
                break;
            default:
                break;
        }
    }

    @Override
    public void animateDismiss() {
        switch (popupAnimation) {
            case TranslateFromLeft:
                // Corrects for a size change since initAnimator(): a width of 100 that grows to 150 moves the
                // start 50 further left.
                startTranslateX -= targetView.getMeasuredWidth() - measuredWith;
                break;
            case TranslateFromRight:
                // A width growth of 50 moves the start 50 further right, keeping the view fully
                // outside the parent.
                startTranslateX += targetView.getMeasuredWidth() - measuredWith;
                break;
            case TranslateFromTop:
                startTranslateY -= targetView.getMeasuredHeight() - measuredHeight;
                break;
            case TranslateFromBottom:
                startTranslateY += targetView.getMeasuredHeight() - measuredHeight;
                break;
            default:
                break;
        }
        // Every direction returns to its start translation.
        targetView.animate().translationX(startTranslateX).translationY(startTranslateY)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(600)
                .start();
    }

    @Override
    public void animateShow() {
        targetView.animate().translationX(originalTranslateX).translationY(originalTranslateY)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(600)
                .start();
    }

    @Override
    public void initAnimator() {
        // Captured once, so later initAnimator() calls do not replace the rest position with an offset value.
        if (!initialized) {
            originalTranslateX = targetView.getTranslationX();
            originalTranslateY = targetView.getTranslationY();
            initialized = true;
        }
        applyInitialOffset();
        // Read after applyInitialOffset, so these hold the offscreen position rather than the rest
        // position.
        startTranslateX = targetView.getTranslationX();
        startTranslateY = targetView.getTranslationY();
        measuredWith = targetView.getMeasuredWidth();
        measuredHeight = targetView.getMeasuredHeight();
    }
}
