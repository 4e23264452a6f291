/*
 * Static helpers that start view animations: an endlessly repeating flip around the Y axis, a
 * pulse made of two scale animations run together, and a short rotation about the view's centre
 * that keeps its end angle.
 */
package com.aldelia.eduol.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class AnimUtil {

    public static void flipAnimatorY(View view, long duration) {
        // Each cycle spins from 0 to 360 degrees over duration ms with an overshoot tension of 2
        // and restarts forever; the animator is not returned to the caller.
        ObjectAnimator objAnimator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f);
        objAnimator.setInterpolator(new OvershootInterpolator(2.0f));
        objAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objAnimator.setRepeatMode(ValueAnimator.RESTART);
        objAnimator.setDuration(duration).start();
    }

    public static void swellAnimator(View view, long duration) {
        ScaleAnimation mAnimation1 = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation1.setDuration(duration);
        mAnimation1.setRepeatCount(3);
        mAnimation1.setFillAfter(true);
        ScaleAnimation mAnimation2 = new ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation2.setDuration(duration);
        mAnimation2.setRepeatCount(3);
        mAnimation2.setFillAfter(false);
        // With shareInterpolator false, both scales run in parallel about the centre and their
        // factors multiply. At the end of a cycle the view is 1.2 × 0.8 = 0.96 of its size.
        AnimationSet mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(mAnimation1);
        mAnimationSet.addAnimation(mAnimation2);
        mAnimationSet.setFillAfter(false);
        view.startAnimation(mAnimationSet);
    }

    public static void rotaAnimation(View view, float fromDegrees, float toDegrees) {
        //旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setFillAfter(true);
        // Runs for 300 ms, and fillAfter keeps the view at toDegrees afterwards.
        rotateAnimation.setDuration(300);

        view.startAnimation(rotateAnimation);
    }

}
