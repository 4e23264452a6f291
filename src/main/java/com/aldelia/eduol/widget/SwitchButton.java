/*
 * A two-state switch view that draws a rounded track, a sliding circular thumb and a shrinking
 * halo bar, with the track colour blended between off and on colours. Layout fixes the geometry in
 * pixel fields, and updateProgress turns a progress value from 0 (off) to 1 (on) into thumb
 * position, halo height and colour before asking for a redraw. A state change sets toggled and
 * then either runs a 200 ms Animation that calls updateProgress each frame, or applies the end
 * value at once. Only the click handler, toggleAnimated and the AndNotify methods call the
 * listener.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.aldelia.eduol.R;

/**
 * 开关按钮
 */
public class SwitchButton extends View {
    /**
     * Track colours for the two end states; setup may replace both from XML attributes, and
     * updateProgress blends between them channel by channel.
     */
    public int onColor = Color.parseColor("#4ebb7f");
    public int offColor = Color.parseColor("#dadbda");

    /**
     * Fill for the track and the ring behind the thumb; it starts at offColor because toggled
     * starts false.
     */
    public int currentColor = offColor;

    /**
     * Half the smaller view dimension, set in onLayout; it is the track's corner radius and the
     * inset of the thumb's end positions.
     */
    public float radius;

    public float halfSize;

    public float rightX;

    public float innerLeftX;

    public float innerRightX;

    public float centerY;

    /**
     * Height of the halo bar; onLayout sets it to zero, so no halo is drawn until updateProgress
     * runs.
     */
    public float haloSize;

    /**
     * Current horizontal centre of the thumb, between innerLeftX and innerRightX.
     */
    public float thumbX;

    /**
     * Reused for every shape in onDraw, so drawing allocates no rectangles.
     */
    public RectF rect = new RectF();

    /**
     * Thumb diameter: view height minus four paddings, so a height of 60 with padding 2 gives 52.
     */
    public int thumbHeight;

    /**
     * Pixel inset of the thumb's end positions; it defaults to 2 and setup replaces it with
     * sb_padding when that attribute is set.
     */
    public int padding = 2;
    public int thumbColor = Color.parseColor("#ffffff");
    public int haloColor = Color.parseColor("#ffffff");

    public Paint paint;

    public boolean toggled = false;
    public boolean animate = true;

    public OnToggleChangedListener toggleListener;

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public SwitchButton(Context context) {
        super(context);
        setup(null);
    }

    /**
     * Maps value linearly from [inMin, inMax] to [outMin, outMax] with no clamping; lerp(0.25, 0,
     * 1, 10, 50) = 10 + 0.25 * 40 = 20.
     */
    public static double lerp(double value, double inMin, double inMax, double outMin, double outMax) {
        return outMin + (value - inMin) / (inMax - inMin) * (outMax - outMin);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Track: a rounded rectangle over the whole view in the current blended colour.
        rect.set(0, 0, getWidth(), getHeight());

        paint.setColor(currentColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Halo: a bar in haloColor running from the thumb centre to the right end with height
        // haloSize; it shrinks as progress nears 1.
        if (haloSize > 0.0f) {
            float halfHaloSize = 0.5f * haloSize;
            rect.set(thumbX - halfHaloSize, centerY - halfHaloSize, rightX + halfHaloSize, centerY + halfHaloSize);
            paint.setColor(haloColor);
            canvas.drawRoundRect(rect, halfHaloSize, halfHaloSize, paint);
        }

        // A disc in the track colour, slightly wider than the radius, drawn around the thumb over
        // the halo's left end, so the thumb sits on track colour.
        rect.set(thumbX - 1 - radius, centerY - radius, thumbX + 1.1f + radius, centerY + radius);
        paint.setColor(currentColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The thumb is drawn last, as a circle of diameter thumbHeight centred at thumbX.
        float halfThumbSize = 0.5f * thumbHeight;

        rect.set(thumbX - halfThumbSize, centerY - halfThumbSize, thumbX + halfThumbSize, centerY + halfThumbSize);
        paint.setColor(thumbColor);
        canvas.drawRoundRect(rect, halfThumbSize, halfThumbSize, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = this.getWidth();
        int height = this.getHeight();

        // Geometry comes from the smaller side: a 100x60 view gives radius 30 and rightX 70, and
        // with padding 2 the thumb ends are 32 and 68.
        float size = Math.min(width, height);

        radius = 0.5f * size;
        halfSize = radius;

        centerY = radius;
        rightX = width - radius;

        innerLeftX = radius + padding;
        innerRightX = rightX - padding;

        thumbHeight = height - padding * 4;

        // Puts the thumb at the end for the current state without animation, and clears the halo
        // after a fresh layout.
        thumbX = toggled ? innerRightX : innerLeftX;

        haloSize = 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY is replaced by a fixed 50dp by 30dp from the system display
        // metrics, so wrap_content gets that size.
        int widthSpec = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpec = MeasureSpec.getMode(heightMeasureSpec);

        Resources system = Resources.getSystem();

        if (widthSpec == MeasureSpec.AT_MOST ||
                widthSpec == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, system.getDisplayMetrics()),
                    MeasureSpec.EXACTLY);
        }

        if (heightSpec == MeasureSpec.AT_MOST ||
                heightSpec == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, system.getDisplayMetrics()),
                    MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setup(AttributeSet attrs) {
        // One paint is shared by all shapes; onDraw sets its colour before each one.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // A click flips the state, animated if the animate flag is set, and notifies the listener.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAnimated(animate);
            }
        });

        // attrs is null from the one-argument constructor; the current field values then serve as
        // the fallbacks below.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchButton);

        offColor = ta.getColor(R.styleable.SwitchButton_sb_offColor, offColor);
        onColor = ta.getColor(R.styleable.SwitchButton_sb_onColor, onColor);
        thumbColor = ta.getColor(R.styleable.SwitchButton_sb_thumbColor, thumbColor);

        haloColor = ta.getColor(R.styleable.SwitchButton_sb_haloColor, haloColor);

        padding = ta.getDimensionPixelSize(R.styleable.SwitchButton_sb_padding, padding);

        animate = ta.getBoolean(R.styleable.SwitchButton_sb_animate, animate);

        ta.recycle();

        // Re-syncs the drawn colour, because offColor may differ from the value captured when the
        // fields were initialised.
        currentColor = offColor;
    }

    /**
     * Always animated, and it does not notify the listener; turnOffAndNotify adds the
     * notification.
     */
    public void turnOff() {
        setToggleOff(true);
    }

    public void turnOffAndNotify() {
        turnOff();

        // The listener is optional and gets the new state as soon as the change starts, not when
        // the animation ends.
        if (null != toggleListener) {
            toggleListener.onToggled(toggled);
        }
    }

    public void turnOnAndNotify() {
        turnOn();

        if (null != toggleListener) {
            toggleListener.onToggled(toggled);
        }
    }

    public void turnOn() {
        setToggleOn(true);
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public boolean isAnimate() { return animate; }

    public void setOnToggleChanged(OnToggleChangedListener onToggleChanged) {
        this.toggleListener = onToggleChanged;
    }

    /**
     * Sets the state without notifying anyone; setting the state the switch already has still
     * replays the animation or redraw.
     */
    public void setToggleOn(boolean animate) {
        this.toggled = true;

        applyToggle(animate);
    }

    public void setToggleOff(boolean animate) {
        this.toggled = false;

        applyToggle(animate);
    }

    /**
     * Animated changes go through animateToggle; otherwise progress 1 or 0 is applied at once.
     */
    private void applyToggle(boolean animate) {
        if (animate) {
            animateToggle();
        } else {
            updateProgress(this.toggled ? 1.0 : 0.0);
        }
    }

    private void animateToggle() {
        // Each frame maps the animation's time to progress toward the new state: 0 to 1 when
        // turning on, 1 to 0 when turning off.
        Animation toggleAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (toggled) {
                    updateProgress(interpolatedTime);
                } else {
                    updateProgress(1.0f - interpolatedTime);
                }
            }
        };

        toggleAnimation.setDuration(200);
        // Any running toggle animation is cleared first, and the new one starts from the far end
        // rather than from where the thumb is now.
        this.clearAnimation();
        this.startAnimation(toggleAnimation);
    }

    public void toggle() {
        toggleAnimated(true);
    }

    /**
     * Flips the state and notifies the listener every time, unlike setToggleOn and setToggleOff.
     */
    public void toggleAnimated(boolean animate) {
        this.toggled = !this.toggled;

        applyToggle(animate);

        if (null != toggleListener) {
            toggleListener.onToggled(toggled);
        }
    }

    private int clamp(int value, int low, int high) {
        return Math.min(Math.max(value, low), high);
    }

    private void updateProgress(double progress) {
        // Progress 0 puts the thumb at innerLeftX and 1 at innerRightX; the halo height falls from
        // thumbHeight at 0 to 10 at 1.
        thumbX = (float) lerp(progress, 0, 1, innerLeftX, innerRightX);

        haloSize = (float) lerp(1.0 - progress, 0, 1, 10, thumbHeight);

        int onBlue = Color.blue(onColor);
        int onRed = Color.red(onColor);
        int onGreen = Color.green(onColor);

        int offBlue = Color.blue(offColor);
        int offRed = Color.red(offColor);
        int offGreen = Color.green(offColor);

        // Each channel runs from offColor at progress 0 to onColor at 1; at 0.5 the default blue
        // channel is 127 + 0.5 * (218 - 127) = 172.5, truncated to 172.
        int blue = (int) lerp(1.0 - progress, 0, 1, onBlue, offBlue);
        int red = (int) lerp(1.0 - progress, 0, 1, onRed, offRed);
        int green = (int) lerp(1.0 - progress, 0, 1, onGreen, offGreen);

        // Clamped to 0..255; Color.rgb then builds a fully opaque colour, so the alpha of both
        // colours is ignored.
        blue = clamp(blue, 0, 255);
        red = clamp(red, 0, 255);
        green = clamp(green, 0, 255);

        currentColor = Color.rgb(red, green, blue);

        // postInvalidate can be called from any thread, not only the UI thread.
        postInvalidate();
    }

    /**
     * Receives the new state from the click handler, toggleAnimated and the AndNotify methods.
     */
    public interface OnToggleChangedListener {
        void onToggled(boolean toggled);
    }
}
