// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: the long-image
// view, only the members this app calls, written from its callers. It draws one bitmap through a matrix and
// pans, pinches and double-tap zooms it; it does not tile or subsample.
package com.luck.picture.lib.widget.longimage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class SubsamplingScaleImageView extends View {

    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int ZOOM_FOCUS_CENTER = 2;

    private Bitmap bitmap;
    private ImageViewState pendingState;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private int doubleTapZoomDpi = 160;
    private int doubleTapZoomDuration = 500;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;

    /** Image pixels to view pixels, and the view point of the image's top left corner. */
    private float scale;
    private float transX;
    private float transY;
    private boolean ready;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomEnabled) return false;
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!panEnabled) return false;
                transX -= distanceX;
                transY -= distanceY;
                fit();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled || bitmap == null) return false;
                float min = minScale();
                // In this stub a double tap zooms out when the image is above the minimum scale;
                // otherwise it zooms in to the dpi-based scale, kept between two and four times
                // the minimum. The library's view zooms to its double-tap scale, limited only by
                // its maximum scale.
                float target = scale > min * 1.01f ? min : Math.max(min * 2, Math.min(min * 4, doubleTapScale()));
                animateZoom(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        bitmap = imageSource.getBitmap();
        pendingState = state;
        ready = false;
        if (getWidth() > 0 && getHeight() > 0) setUp();
        invalidate();
    }

    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
    }

    /** The screen density, in dpi, at which a double tap shows the image; a lower value zooms in more. */
    public void setDoubleTapZoomDpi(int dpi) {
        doubleTapZoomDpi = Math.max(1, dpi);
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        doubleTapZoomDuration = Math.max(0, durationMs);
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        scaleDetector.setQuickScaleEnabled(quickScaleEnabled);
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    private float minScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return 1f;
        float sx = (float) getWidth() / bitmap.getWidth();
        float sy = (float) getHeight() / bitmap.getHeight();
        return minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
    }

    private float doubleTapScale() {
        return getResources().getDisplayMetrics().densityDpi / (float) doubleTapZoomDpi;
    }

    private void setUp() {
        float min = minScale();
        scale = min;
        transX = (getWidth() - bitmap.getWidth() * scale) / 2f;
        transY = (getHeight() - bitmap.getHeight() * scale) / 2f;
        if (pendingState != null) {
            scale = Math.max(min, pendingState.getScale());
            PointF center = pendingState.getCenter();
            transX = getWidth() / 2f - center.x * scale;
            transY = getHeight() / 2f - center.y * scale;
            pendingState = null;
        }
        ready = true;
        fit();
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        float min = minScale();
        // This stub holds zoom between the minimum scale and four times it. The library's view
        // takes its upper limit from setMaxScale instead.
        newScale = Math.max(min, Math.min(min * 4, newScale));
        transX = focusX - (focusX - transX) * newScale / scale;
        transY = focusY - (focusY - transY) * newScale / scale;
        scale = newScale;
        fit();
    }

    private void animateZoom(float target, float focusX, float focusY) {
        ValueAnimator animator = ValueAnimator.ofFloat(scale, target);
        animator.setDuration(doubleTapZoomDuration);
        animator.addUpdateListener(a -> zoomTo((Float) a.getAnimatedValue(), focusX, focusY));
        animator.start();
    }

    /** Keeps the image over the view: centred along a side it does not fill, edge to edge along one it does. */
    private void fit() {
        if (bitmap == null) return;
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        transX = w <= getWidth() ? (getWidth() - w) / 2f : Math.max(getWidth() - w, Math.min(0, transX));
        transY = h <= getHeight() ? (getHeight() - h) / 2f : Math.max(getHeight() - h, Math.min(0, transY));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null && w > 0 && h > 0) {
            if (ready) fit();
            else setUp();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (getParent() != null && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            getParent().requestDisallowInterceptTouchEvent(scale > minScale() * 1.01f || panEnabled && canPanVertically());
        }
        return handled || super.onTouchEvent(event);
    }

    private boolean canPanVertically() {
        return bitmap != null && bitmap.getHeight() * scale > getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || !ready) return;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(transX, transY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
