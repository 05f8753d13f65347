/*
 * Shows one picture through an image matrix that maps it into the view. Every setImage call and
 * every size change refits the picture: fitImage works out a fit-inside scale, centres the picture
 * and resets the zoom. Pinch events from the ScaleGestureDetector and double taps from the
 * GestureDetector both go through zoom, which rescales the shared matrix about a focus point,
 * while one-finger moves in onTouchEvent translate it. After each change keepInside pulls the
 * matrix back into the view. canScrollHorizontally reads the same matrix to decide when a parent
 * may take over a sideways drag.
 */
package com.solteto.teacher.commom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for viewing a picture: it fits the picture in the view, zooms with two fingers
 * (1x to 4x) or a double tap, and pans the zoomed picture with one finger, keeping it inside the
 * view. While zoomed it keeps the touch, so a parent ViewPager only pages at 1x or at an edge.
 */
public class TouchImageView extends ImageView {

    /**
     * Limits on scale, the zoom relative to the fitted picture, so 1 means fitted and 4 means four
     * times the fitted size.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * The one matrix every gesture edits in place with post-operations before handing it to
     * setImageMatrix; only fitImage resets it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, shared by keepInside and canScrollHorizontally, so
     * reading the matrix allocates nothing per touch event.
     */
    private final float[] values = new float[9];
    /**
     * Pointer position at the last handled event; each move pans by the distance from it.
     */
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /** Zoom relative to the fitted picture: 1 is fitted. */
    private float scale = 1f;
    /**
     * Matrix scale of the fitted picture; the matrix scale while zoomed is fitScale times scale.
     */
    private float fitScale = 1f;
    /**
     * True while one finger may pan; cleared when a second finger lands so a pinch does not also
     * pan.
     */
    private boolean dragging;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type is what makes setImageMatrix decide how the picture is drawn.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new DoubleTapListener());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new picture starts fitted and unzoomed.
        fitImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes the fit scale, so the picture is refitted and any zoom is
        // dropped.
        fitImage();
    }

    /**
     * Centres the picture, scaled to fit inside the view, and resets the zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The setImage overrides can run from the ImageView constructor before the matrix field is
        // assigned, hence the null check. With no picture or no size yet there is nothing to fit,
        // and a later onSizeChanged refits.
        if (matrix == null || drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole picture fit: a 2000 by 1000 picture in a 1000 by 1000
        // area gives min(0.5, 1) = 0.5, so it is drawn 1000 by 500 and the translation below puts
        // 250 pixels above and below it.
        fitScale = Math.min(viewWidth / (float) imageWidth, viewHeight / (float) imageHeight);
        scale = 1f;
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((viewWidth - imageWidth * fitScale) / 2f,
                (viewHeight - imageHeight * fitScale) / 2f);
        setImageMatrix(matrix);
    }

    /**
     * Zooms by factor around the given point, within the zoom limits.
     */
    void zoom(float factor, float focusX, float focusY) {
        // Clamps the target zoom and then recomputes factor, so the matrix only changes by what
        // the limits allow. At scale 3 a factor of 2 becomes target 4 and factor 4/3; at scale 1 a
        // factor of 0.5 becomes factor 1, which changes nothing.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        // Scaling about the focus keeps the point under the fingers in place.
        matrix.postScale(factor, factor, focusX, focusY);
        // Zooming out about an off-centre point can leave a gap at an edge, so the picture is
        // moved back before the matrix is shown.
        keepInside();
        setImageMatrix(matrix);
    }

    /**
     * Moves the picture back so it covers the view where it is larger than the view, and centres
     * it along an axis where it is smaller.
     */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        matrix.getValues(values);
        // MSCALE_X stands for both axes because every scale applied here is uniform.
        float currentScale = values[Matrix.MSCALE_X];
        float imageWidth = drawable.getIntrinsicWidth() * currentScale;
        float imageHeight = drawable.getIntrinsicHeight() * currentScale;
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = correction(values[Matrix.MTRANS_X], imageWidth, viewWidth);
        float dy = correction(values[Matrix.MTRANS_Y], imageHeight, viewHeight);
        matrix.postTranslate(dx, dy);
    }

    /**
     * Returns the shift along one axis. A 300 pixel picture in a 400 pixel view is centred at 50,
     * so the result is 50 minus offset. An 800 pixel picture with offset 20 gets -20 to close the
     * gap at the start; with offset -500 its far edge is at 300, so it gets 100; with offset -200
     * it already covers the view and gets 0.
     */
    private static float correction(float offset, float imageSize, float viewSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f - offset;
        }
        if (offset > 0) {
            return -offset;
        }
        if (offset + imageSize < viewSize) {
            return viewSize - (offset + imageSize);
        }
        return 0;
    }

    /**
     * True when the zoomed picture can still move that way, so a pager should not take the drag.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null || scale <= MIN_SCALE) {
            return false;
        }
        matrix.getValues(values);
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = values[Matrix.MTRANS_X];
        if (direction < 0) {
            // Negative direction means the picture's left edge lies past the view's left side. The
            // one-pixel margin keeps float rounding after keepInside from reporting a sliver of
            // room at an edge.
            return x < -1;
        }
        return x + imageWidth > viewWidth + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the switch, so pinch and double tap work alongside
        // the panning below.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                dragging = true;
                // When zoomed, the gesture is claimed from its start so an enclosing pager does
                // not intercept the pan; at 1x the parent may take it.
                if (scale > MIN_SCALE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger means a pinch: panning stops, and the parent is kept out at any
                // zoom.
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch in progress; at 1x nothing is moved.
                if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - last.x;
                    float dy = event.getY() - last.y;
                    if (scale > MIN_SCALE) {
                        // A positive dx moves the picture right, which needs room on the left
                        // (direction -1); having no room that way means the edge is reached.
                        boolean atEdge = (dx > 0 && !canScrollHorizontally(-1))
                                || (dx < 0 && !canScrollHorizontally(1));
                        // At a side edge the drag goes back to the pager.
                        if (atEdge && Math.abs(dx) > Math.abs(dy) && getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        matrix.postTranslate(dx, dy);
                        keepInside();
                        setImageMatrix(matrix);
                    }
                }
                // Updated on every move, even when nothing panned, so the next delta starts from
                // here.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the pan from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // getActionIndex is the lifting pointer, so the other of the first two indices is
                // read; resetting last here stops the pan from jumping to the other finger.
                last.set(event.getX(remaining), event.getY(remaining));
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true keeps this view receiving the rest of every gesture.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Click listeners fire only once a tap is known not to be the first half of a double
            // tap.
            return performClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles between states: when zoomed it refits to 1x and centres, and
            // when fitted it zooms to 2x about the tapped point.
            if (scale > MIN_SCALE) {
                fitImage();
            } else {
                zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
            }
            return true;
        }
    }
}
