/*
 * Starts view animations: rotateY runs an endless property animation tied to the view's window
 * attachment. pulse and rotate use classic view animations, which change only how the view is
 * drawn, not its layout or touch area. No state is kept in the class.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class AnimationUtils {

    /**
     * 360度旋转
     *
     */
    public static void rotateY(View view, long millisecond) {
        // The animator works on the rotationY property, so the view spins around its vertical
        // axis. Overshoot tension 2 carries each turn past 360 and back before the restart jumps
        // to 0.
        final ObjectAnimator mAnimatorRotateYSelf = ObjectAnimator.ofFloat(view, "rotationY", 0.0f, 360f);
        mAnimatorRotateYSelf.setInterpolator(new OvershootInterpolator(2f));
        mAnimatorRotateYSelf.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimatorRotateYSelf.setRepeatMode(ObjectAnimator.RESTART);
        mAnimatorRotateYSelf.setDuration(millisecond).start();
        // Detaching cancels the endless animator, and reattaching starts it again unless it is
        // still running. Each call adds one more listener and animator to the view.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!mAnimatorRotateYSelf.isStarted()) {
                    mAnimatorRotateYSelf.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mAnimatorRotateYSelf.cancel();
            }
        });
    }


    /**
     * 心跳动画
     *
     */
    public static void pulse(View view, long millisecond) {
        // Both scales pivot on the view centre, at 0.5 of its own width and height. Each repeats 3
        // times, so it plays 4 times in all.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1,1.2f,1,1.2F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(millisecond);
        scaleAnimation.setRepeatCount(3);
        scaleAnimation.setFillAfter(true);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.2f,0.8f,1.2f,0.8F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation2.setDuration(millisecond);
        scaleAnimation2.setRepeatCount(3);
        scaleAnimation2.setFillAfter(false);
        // AnimationSet(false) lets each child keep its own interpolator. With no start offsets,
        // both children run together and the set combines their transformations.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(scaleAnimation2);
        set.setFillAfter(false);
        view.startAnimation(set);
    }

    /**
     * 旋转
     */
    public static void rotate(View view, float from, float to) {
        // fillAfter keeps the final angle drawn after the 300 ms run, so rotate(v, 0, 180) leaves
        // the view drawn upside down.
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(300);
        view.startAnimation(rotateAnimation);
    }


}
