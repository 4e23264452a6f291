// Stand-in for RTextView (com.ruffian.library), which no registry serves: only the members this app calls, written from its callers.
package com.ruffian.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose background (a rounded GradientDrawable with an optional border) and text colour
 * are set in code, each with a normal and an "unable" (disabled) value picked by the enabled state.
 * The background and text colours are applied only once a setter for them has been called, so the
 * layout's own background (a plain colour is kept as the normal one) and colour stay until then. A border colour without a width draws 1dp.
 */
public class RTextView extends TextView {
    private Integer backgroundColorNormal;
    private Integer backgroundColorUnable;
    private Integer borderColorNormal;
    private int borderWidthNormal = -1;
    private Integer textColorNormal;
    private Integer textColorUnable;
    private float cornerRadius;
    private float cornerRadiusTopLeft;
    private float cornerRadiusTopRight;

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        applyBackground();
    }

    public void setBackgroundColorUnable(int color) {
        backgroundColorUnable = color;
        applyBackground();
    }

    public void setBorderColorNormal(int color) {
        borderColorNormal = color;
        applyBackground();
    }

    public void setBorderWidthNormal(int width) {
        borderWidthNormal = width;
        applyBackground();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        cornerRadiusTopLeft = 0;
        cornerRadiusTopRight = 0;
        applyBackground();
    }

    public void setCornerRadiusTopLeft(float radius) {
        cornerRadiusTopLeft = radius;
        applyBackground();
    }

    public void setCornerRadiusTopRight(float radius) {
        cornerRadiusTopRight = radius;
        applyBackground();
    }

    public void setTextColorNormal(int color) {
        textColorNormal = color;
        applyTextColor();
    }

    public void setTextColorUnable(int color) {
        textColorUnable = color;
        applyTextColor();
    }

    private void applyTextColor() {
        int normal = textColorNormal != null ? textColorNormal : getCurrentTextColor();
        int unable = textColorUnable != null ? textColorUnable : normal;
        setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{unable, normal}));
    }

    private void applyBackground() {
        if (backgroundColorNormal == null && getBackground() instanceof ColorDrawable) {
            backgroundColorNormal = ((ColorDrawable) getBackground()).getColor();
        }
        GradientDrawable normal = shape(backgroundColorNormal != null ? backgroundColorNormal : 0);
        if (borderColorNormal != null) {
            int width = borderWidthNormal >= 0 ? borderWidthNormal : Math.round(getResources().getDisplayMetrics().density);
            normal.setStroke(width, borderColorNormal);
        }
        StateListDrawable states = new StateListDrawable();
        if (backgroundColorUnable != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(backgroundColorUnable));
        }
        states.addState(new int[]{}, normal);
        setBackground(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (cornerRadiusTopLeft > 0 || cornerRadiusTopRight > 0) {
            drawable.setCornerRadii(new float[]{cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusTopRight, 0, 0, 0, 0});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        return drawable;
    }
}
