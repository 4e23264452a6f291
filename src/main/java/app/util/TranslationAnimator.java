package app.util;

import android.view.View;

import f.v.c.c.b_2;
import f.v.c.e.c_2;

/**
 * Slides the view in from one edge of its parent and back to the translation it had before the
 * first d() call.
 */
public class TranslationAnimator extends b_2 {
    public float startTranslateX, startTranslateY;
    public int measuredWith, measuredHeight;
    public float originalTranslateX, originalTranslateY;

    public boolean initialized = false;

    public TranslationAnimator(View view, c_2 animType) {
        super(view, animType);
    }

    private void applyInitialOffset() {
        // Needs a laid-out view whose parent is a View. From left with right=120:
        // translationX=-120, so the right edge sits at 0.
        switch (b_5) {
            case TranslateFromLeft:
                a_5.setTranslationX(-a_5.getRight());
                break;
            case TranslateFromRight:
                View parent1 = (View) a_5.getParent();
                // Example: parent width 500 and left 20 give translationX 480, so the view starts
                // at the parent's right edge.
                a_5.setTranslationX(parent1.getMeasuredWidth() - a_5.getLeft());
                break;
            case TranslateFromTop:
                a_5.setTranslationY(-a_5.getBottom());
                break;
            case TranslateFromBottom:
                View parent2 = (View) a_5.getParent();
                a_5.setTranslationY(parent2.getMeasuredHeight() - a_5.getTop());
                break;
            default:
                break;
        }
    }

    @Override
    public void a() {
        switch (b_5) {
            case TranslateFromLeft:
                // Corrects for a size change since d(): a width of 100 that grows to 150 moves the
                // start 50 further left.
                startTranslateX -= a_5.getMeasuredWidth() - measuredWith;
                break;
            case TranslateFromRight:
                break;
            case TranslateFromTop:
                startTranslateY -= a_5.getMeasuredHeight() - measuredHeight;
                break;
            case TranslateFromBottom:
                startTranslateY += a_5.getMeasuredHeight() - measuredHeight;
                break;
            default:
                break;
        }
        // Every direction adds 180 to the X target, including top and bottom.
        a_5.animate().translationX(startTranslateX + 180).translationY(startTranslateY)
                .setInterpolator(new c.p.b.a.b_2())
                .setDuration(600)
                .start();
    }

    @Override
    public void b() {
        a_5.animate().translationX(originalTranslateX).translationY(originalTranslateY)
                .setInterpolator(new c.p.b.a.b_2())
                .setDuration(600)
                .start();
    }

    @Override
    public void d() {
        // Captured once, so later d() calls do not replace the rest position with an offset value.
        if (!initialized) {
            originalTranslateX = a_5.getTranslationX();
            originalTranslateY = a_5.getTranslationY();
            initialized = true;
        }
        applyInitialOffset();
        startTranslateX = a_5.getTranslationX();
        startTranslateY = a_5.getTranslationY();
        measuredWith = a_5.getMeasuredWidth();
        measuredHeight = a_5.getMeasuredHeight();
    }
}
