// Stand-in for WilliamChart 2.x (com.db.chart), which no registry serves in this API: only the members this app calls, written from its callers.
package com.db.chart.model;

import java.util.List;

/** A series drawn as a line, with an optional fill below it and dots on the entries. */
public class LineSet extends ChartSet {

    private int color = 0xFF000000;
    private int fill;
    private boolean hasFill;
    private int dotsColor = 0xFF000000;
    private int dotsStrokeColor;
    private boolean hasDotsStroke;
    private float thickness = 4f;
    private float dotsRadius;
    private boolean smooth;
    private int begin;
    private int end = -1;

    public LineSet(List<String> labels, List<Float> values) {
        super(labels, values);
    }

    public LineSet setColor(int color) {
        this.color = color;
        return this;
    }

    /** The colour of the area between the line and the baseline. */
    public LineSet setFill(int color) {
        this.fill = color;
        this.hasFill = true;
        return this;
    }

    public LineSet setDotsColor(int color) {
        this.dotsColor = color;
        return this;
    }

    public LineSet setDotsStrokeColor(int color) {
        this.dotsStrokeColor = color;
        this.hasDotsStroke = true;
        return this;
    }

    /** The line's width in pixels. */
    public LineSet setThickness(float thickness) {
        this.thickness = thickness;
        return this;
    }

    /** The dots' radius in pixels; 0 draws no dots. */
    public LineSet setDotsRadius(float radius) {
        this.dotsRadius = radius;
        return this;
    }

    public LineSet setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    /** The first entry drawn. */
    public LineSet beginAt(int index) {
        this.begin = index;
        return this;
    }

    /** The entry after the last one drawn. */
    public LineSet endAt(int index) {
        this.end = index;
        return this;
    }

    public int getColor() {
        return color;
    }

    public boolean hasFill() {
        return hasFill;
    }

    public int getFill() {
        return fill;
    }

    public int getDotsColor() {
        return dotsColor;
    }

    public boolean hasDotsStroke() {
        return hasDotsStroke;
    }

    public int getDotsStrokeColor() {
        return dotsStrokeColor;
    }

    public float getThickness() {
        return thickness;
    }

    public float getDotsRadius() {
        return dotsRadius;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public int getBegin() {
        return Math.max(0, Math.min(begin, size()));
    }

    public int getEnd() {
        return end < 0 ? size() : Math.max(getBegin(), Math.min(end, size()));
    }
}
