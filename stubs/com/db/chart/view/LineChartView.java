// Stand-in for WilliamChart 2.x (com.db.chart), which no registry serves in this API: only the members this app
// calls, written from its callers. Draws the line sets it is given over evenly spaced labels, scaled to the Y
// range; shows tooltips over entries.
package com.db.chart.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.db.chart.animation.Animation;
import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * LineChartView here extends FrameLayout directly, unlike WilliamChart, where it extends the
 * library's ChartView, which is a RelativeLayout.
 */
public class LineChartView extends FrameLayout {

    private final List<ChartSet> data = new ArrayList<>();
    private int labelsColor = 0xFF000000;
    private float borderMin;
    private float borderMax = Float.NaN;
    private int step;
    private AxisRenderer.LabelPosition yLabels = AxisRenderer.LabelPosition.OUTSIDE;
    private Tooltip tooltip;
    /** How far the entries have risen and faded in, 0 to 1. */
    private float progress = 1f;
    private int alpha = 255;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DecimalFormat labelFormat = new DecimalFormat("#.#");

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Removes the data and tooltips. */
    public void reset() {
        data.clear();
        removeAllViews();
        progress = 1f;
        alpha = 255;
        invalidate();
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
        invalidate();
    }

    /** The distance between Y labels; a value above the border max raises the top to the next multiple of it. */
    public void setStep(int step) {
        this.step = step;
        invalidate();
    }

    /** The Y range, raised to fit larger values. */
    public LineChartView setAxisBorderValues(float min, float max) {
        borderMin = min;
        borderMax = max;
        invalidate();
        return this;
    }

    public LineChartView setYLabels(AxisRenderer.LabelPosition position) {
        yLabels = position;
        invalidate();
        return this;
    }

    /** The tooltip shown when an entry is tapped. */
    public LineChartView setTooltips(Tooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public void addData(ChartSet set) {
        data.add(set);
        invalidate();
    }

    public void addData(ArrayList<ChartSet> sets) {
        data.addAll(sets);
        invalidate();
    }

    /** Draws the data, animated once the view is laid out; the animation's end action runs at the end. */
    public void show(Animation animation) {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(animation.getDuration());
                if (animation.getInterpolator() != null) animator.setInterpolator(animation.getInterpolator());
                animator.addUpdateListener(a -> {
                    progress = (Float) a.getAnimatedValue();
                    alpha = (int) (animation.getStartAlpha() + (255 - animation.getStartAlpha()) * Math.min(1f, a.getAnimatedFraction()));
                    invalidate();
                });
                animator.addListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator a) {
                        progress = 1f;
                        alpha = 255;
                        invalidate();
                        if (animation.getEndAction() != null) animation.getEndAction().run();
                    }
                });
                progress = 0f;
                alpha = animation.getStartAlpha();
                animator.start();
                return true;
            }
        });
        invalidate();
    }

    /** The areas of the set's entries, in this view's coordinates. */
    public ArrayList<Rect> getEntriesArea(int index) {
        ArrayList<Rect> areas = new ArrayList<>();
        ChartSet set = data.get(index);
        int radius = Math.max(1, (int) (set instanceof LineSet ? ((LineSet) set).getDotsRadius() : 0));
        for (int i = 0; i < set.size(); i++) {
            int x = (int) x(i);
            int y = (int) y(set.getValue(i), 1f);
            areas.add(new Rect(x - radius, y - radius, x + radius, y + radius));
        }
        return areas;
    }

    /** Adds the tooltip over the chart; with correctPosition it is kept inside the chart. */
    public void showTooltip(Tooltip tip, boolean correctPosition) {
        if (tip.getParent() != null) ((android.view.ViewGroup) tip.getParent()).removeView(tip);
        LayoutParams params = tip.getLayoutParams() instanceof LayoutParams ? (LayoutParams) tip.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (correctPosition) {
            params.leftMargin = Math.max(0, Math.min(getWidth() - Math.max(0, params.width), params.leftMargin));
            params.topMargin = Math.max(0, Math.min(getHeight() - Math.max(0, params.height), params.topMargin));
        }
        addView(tip, params);
        if (tip.getEnterAnimator() != null) tip.getEnterAnimator().start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tooltip == null || data.isEmpty()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ChartSet set = data.get(0);
            int nearest = -1;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < set.size(); i++) {
                float d = Math.abs(x(i) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = i;
                }
            }
            if (nearest >= 0 && best <= slot() / 2) {
                tooltip.prepare(getEntriesArea(0).get(nearest), set.getValue(nearest));
                showTooltip(tooltip, true);
            }
        }
        return true;
    }

    private int entries() {
        int n = 0;
        for (ChartSet set : data) n = Math.max(n, set.size());
        return n;
    }

    private float left() {
        return yLabels == AxisRenderer.LabelPosition.NONE ? getPaddingLeft() : getPaddingLeft() + paint.measureText(labelFormat.format(top())) + 8;
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - paint.getTextSize() * 2;
    }

    private float slot() {
        int n = Math.max(1, entries());
        return (getWidth() - getPaddingRight() - left()) / n;
    }

    private float x(int index) {
        return left() + slot() * (index + 0.5f);
    }

    private float bottomValue() {
        if (!Float.isNaN(borderMax)) return borderMin;
        float min = 0f;
        for (ChartSet set : data) for (int i = 0; i < set.size(); i++) min = Math.min(min, set.getValue(i));
        return min;
    }

    /** The top of the Y range: the border max, raised to the next step above the largest value. */
    private float top() {
        float max = Float.isNaN(borderMax) ? 0f : borderMax;
        float dataMax = Float.NEGATIVE_INFINITY;
        for (ChartSet set : data) for (int i = 0; i < set.size(); i++) dataMax = Math.max(dataMax, set.getValue(i));
        if (dataMax > max) max = step > 0 ? (float) Math.ceil(dataMax / step) * step : dataMax;
        return max > bottomValue() ? max : bottomValue() + 1;
    }

    private float y(float value, float rise) {
        float top = getPaddingTop() + paint.getTextSize();
        float bottom = bottom();
        float min = bottomValue();
        float y = bottom - (value - min) / (top() - min) * (bottom - top);
        return bottom - (bottom - y) * rise;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || data.isEmpty()) return;
        float bottom = bottom();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(labelsColor);
        paint.setAlpha(255);
        paint.setTextAlign(Paint.Align.CENTER);
        ChartSet first = data.get(0);
        for (int i = 0; i < first.size(); i++) {
            canvas.drawText(first.getLabel(i), x(i), bottom + paint.getTextSize() * 1.5f, paint);
        }
        canvas.drawLine(left(), bottom, getWidth() - getPaddingRight(), bottom, paint);
        if (yLabels != AxisRenderer.LabelPosition.NONE) {
            paint.setTextAlign(Paint.Align.RIGHT);
            float min = bottomValue();
            float top = top();
            float gap = step > 0 ? step : (top - min) / 4;
            for (float v = min; v <= top + 0.001f && gap > 0; v += gap) {
                canvas.drawText(labelFormat.format(v), left() - 4, y(v, 1f), paint);
            }
        }
        for (ChartSet set : data) {
            if (set instanceof LineSet) drawLine(canvas, (LineSet) set, bottom);
        }
    }

    private void drawLine(Canvas canvas, LineSet set, float bottom) {
        int begin = set.getBegin();
        int end = set.getEnd();
        if (end - begin < 1) return;
        path.reset();
        for (int i = begin; i < end; i++) {
            float x = x(i);
            float y = y(set.getValue(i), progress);
            if (i == begin) {
                path.moveTo(x, y);
            } else if (set.isSmooth()) {
                float px = x(i - 1);
                float py = y(set.getValue(i - 1), progress);
                float mid = (px + x) / 2;
                path.cubicTo(mid, py, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (set.hasFill()) {
            Path fill = new Path(path);
            fill.lineTo(x(end - 1), bottom);
            fill.lineTo(x(begin), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFill());
            paint.setAlpha(Math.min(paint.getAlpha(), alpha));
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getThickness());
        paint.setColor(set.getColor());
        paint.setAlpha(Math.min(paint.getAlpha(), alpha));
        canvas.drawPath(path, paint);
        if (set.getDotsRadius() > 0) {
            for (int i = begin; i < end; i++) {
                float x = x(i);
                float y = y(set.getValue(i), progress);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getDotsColor());
                paint.setAlpha(Math.min(paint.getAlpha(), alpha));
                canvas.drawCircle(x, y, set.getDotsRadius(), paint);
                if (set.hasDotsStroke()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1 * getResources().getDisplayMetrics().density);
                    paint.setColor(set.getDotsStrokeColor());
                    paint.setAlpha(Math.min(paint.getAlpha(), alpha));
                    canvas.drawCircle(x, y, set.getDotsRadius(), paint);
                }
            }
        }
        paint.setStrokeWidth(0);
    }
}
