/*
 * Static 2D tests for hit checks on integer points. segmentsIntersect first rejects by bounding
 * boxes and then uses crossProduct twice to see whether each segment straddles the other's line.
 */
package com.zalrerex.sdk.whiteboard.geometry;

import android.graphics.Point;

public class Geometry {
    /**
     * The sign of (p1 - p0) × (p2 - p0) tells which side of the line p0-p1 holds p2, and zero
     * means the three points are collinear.
     */
    public static double crossProduct(Point p1, Point p2, Point p0) {
        return (p1.x - p0.x) * (p2.y - p0.y) - (p2.x - p0.x) * (p1.y - p0.y);
    }

    /**
     * Edges that only touch do not count, and a second rectangle lying strictly inside the first
     * also returns false.
     */
    public static boolean rectanglesOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        if (x1 >= x2 && x1 >= x2 + w2) {
            return false;
        } else if (x1 <= x2 && x1 + w1 <= x2) {
            return false;
        } else if (y1 >= y2 && y1 >= y2 + h2) {
            return false;
        } else if (y1 <= y2 && y1 + h1 <= y2) {
            return false;
        } else if (x1 < x2 && y1 < y2 && x1 + w1 > x2 + w2 && y1 + h1 > y2 + h2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The point counts as inside on all four edges.
     */
    public static boolean pointInRect(Point point, float left, float top, float right, float bottom) {
        boolean r = true;
        if (!(point.x >= left && point.x <= right && point.y >= top && point.y <= bottom)) {
            r = false;
        }
        return r;
    }

    public static boolean segmentsIntersect(Point a1, Point a2, Point b1, Point b2) {
        if (Math.max(a1.x, a2.x) < Math.min(b1.x, b2.x)) {
            return false;
        }
        if (Math.max(a1.y, a2.y) < Math.min(b1.y, b2.y)) {
            return false;
        }
        if (Math.max(b1.x, b2.x) < Math.min(a1.x, a2.x)) {
            return false;
        }
        if (Math.max(b1.y, b2.y) < Math.min(a1.y, a2.y)) {
            return false;
        }
        // A negative product means b1 and b2 sit on the same side of line a1-a2, while zero (a
        // touch) passes. For a=(0,0)-(4,4) and b=(0,4)-(4,0), both factors are -16.
        if (Geometry.crossProduct(b1, a2, a1) * Geometry.crossProduct(a2, b2, a1) < 0) {
            return false;
        }
        if (Geometry.crossProduct(a1, b2, b1) * Geometry.crossProduct(b2, a2, b1) < 0) {
            return false;
        }

        return true;
    }
}
