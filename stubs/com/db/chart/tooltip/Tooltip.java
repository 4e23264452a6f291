// Stand-in for WilliamChart 2.x (com.db.chart), which no registry serves in this API: only the members this app
// calls, written from its callers. A view over a chart entry that shows the entry's value in the app's layout.
package com.db.chart.tooltip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class Tooltip extends FrameLayout {

    /** Where the tooltip stands against its entry: BOTTOM_TOP puts its bottom on the entry's top. */
    public enum Alignment {
        BOTTOM_TOP, CENTER, TOP_BOTTOM
    }

    private final TextView valueView;
    private Alignment verticalAlignment = Alignment.CENTER;
    private int width = LayoutParams.WRAP_CONTENT;
    private int height = LayoutParams.WRAP_CONTENT;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    private String unit = "";
    private ObjectAnimator enterAnimator;
    private ObjectAnimator exitAnimator;
    private final DecimalFormat format = new DecimalFormat("#.#");

    public Tooltip(Context context, int layoutId, int valueId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        valueView = findViewById(valueId);
    }

    public void setVerticalAlignment(Alignment alignment) {
        verticalAlignment = alignment;
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
    }

    /** Text written after the value, such as "h". */
    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    /** Played on this tooltip when the chart shows it. */
    public ObjectAnimator setEnterAnimation(PropertyValuesHolder... values) {
        enterAnimator = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return enterAnimator;
    }

    /** Played on this tooltip before the chart removes it. */
    public ObjectAnimator setExitAnimation(PropertyValuesHolder... values) {
        exitAnimator = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return exitAnimator;
    }

    /** Shows the value and places the tooltip over the entry's area, in chart coordinates. */
    public void prepare(Rect area, float value) {
        if (valueView != null) valueView.setText(format.format(value) + unit);
        int w = width > 0 ? width : area.width();
        int h = height > 0 ? height : area.height();
        LayoutParams params = new LayoutParams(w, h);
        params.leftMargin = area.centerX() - w / 2 + leftMargin - rightMargin;
        switch (verticalAlignment) {
            case BOTTOM_TOP:
                params.topMargin = area.top - h - bottomMargin + topMargin;
                break;
            case TOP_BOTTOM:
                params.topMargin = area.bottom + topMargin - bottomMargin;
                break;
            default:
                params.topMargin = area.centerY() - h / 2 + topMargin - bottomMargin;
                break;
        }
        setLayoutParams(params);
    }

    public ObjectAnimator getEnterAnimator() {
        return enterAnimator;
    }
}
