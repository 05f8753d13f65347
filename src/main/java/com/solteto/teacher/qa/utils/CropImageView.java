/*
 * Draws a picture scaled to fit and centred in the view, shades everything outside a rectangular
 * crop frame and lets touches move or resize that frame. layoutImage computes both rectangles
 * whenever the picture or the view size changes. A gesture picks its mode on ACTION_DOWN through
 * hitTest, and each move goes through dragBy, which keeps the frame inside the picture and, where
 * the picture allows, at least 40 dp on each side during a corner drag. getCropImage maps the
 * frame from view pixels back to the picture's own pixels.
 */
package com.solteto.teacher.qa.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted in the view with a crop frame over it. The frame is dragged from its
 * inside and resized from its corners; getCropImage() cuts the framed part out of the picture at
 * the picture's own resolution.
 */
public class CropImageView extends View {

    /**
     * Touch modes chosen on ACTION_DOWN: NONE ignores the gesture, MOVE drags the whole frame, and
     * the four corner modes resize from that corner.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private Drawable drawable;
    private int cropWidthDp;
    private int cropHeightDp;
    /** Where the picture is drawn, in view pixels. */
    private final Rect imageRect = new Rect();
    /** The crop frame, in view pixels; always inside imageRect. */
    private final Rect cropRect = new Rect();
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Turns the dp sizes of the frame, handles, stroke, touch reach and minimum side into pixels.
     */
    private final float density;
    /**
     * Mode of the gesture in progress; reset to NONE on up or cancel.
     */
    private int touchMode = NONE;
    /**
     * Position at the previous applied move, so each move adds only the change since then.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        // Black at 0x99 alpha darkens the outside of the frame while the picture stays visible.
        shadePaint.setColor(Color.argb(0x99, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /**
     * The picture to crop, and the frame's starting size in dp (made smaller when the picture is
     * smaller).
     */
    public void setDrawable(Drawable drawable, int cropWidth, int cropHeight) {
        this.drawable = drawable;
        this.cropWidthDp = cropWidth;
        this.cropHeightDp = cropHeight;
        // The frame is recentred and any earlier drag discarded; before the first layout the view
        // has no size, so onSizeChanged does this later.
        layoutImage();
        invalidate();
    }

    /**
     * The part of the picture inside the frame, or null when there is no picture.
     */
    public Bitmap getCropImage() {
        Bitmap source = sourceBitmap();
        if (source == null || imageRect.isEmpty() || cropRect.isEmpty()) {
            return null;
        }
        // Ratio of picture pixels to drawn pixels; e.g. a 2000-pixel-wide picture drawn 500 wide
        // gives 4, so a frame 100 pixels from the drawn left edge starts at picture x 400.
        float scaleX = (float) source.getWidth() / imageRect.width();
        float scaleY = (float) source.getHeight() / imageRect.height();
        // Rounding can push past the picture's edge, so the origin is clamped inside it and the
        // size to what remains, at least one pixel, keeping createBitmap's bounds valid.
        int x = clamp(Math.round((cropRect.left - imageRect.left) * scaleX), 0, source.getWidth() - 1);
        int y = clamp(Math.round((cropRect.top - imageRect.top) * scaleY), 0, source.getHeight() - 1);
        int w = clamp(Math.round(cropRect.width() * scaleX), 1, source.getWidth() - x);
        int h = clamp(Math.round(cropRect.height() * scaleY), 1, source.getHeight() - y);
        return Bitmap.createBitmap(source, x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit and the frame depend on the view size, so each resize lays them out again and
        // resets the frame.
        layoutImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null || imageRect.isEmpty()) {
            return;
        }
        // The picture is drawn into imageRect each time, so it follows any new layout.
        drawable.setBounds(imageRect);
        drawable.draw(canvas);
        // Shade everything outside the frame.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        // The side bands span only the frame's height, so they don't overlap the top and bottom
        // bands and darken those areas twice.
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
        // Handles are 6 dp circles at the corners, smaller than the 24 dp reach hitTest gives a
        // corner touch.
        float handle = 6 * density;
        canvas.drawCircle(cropRect.left, cropRect.top, handle, borderPaint);
        canvas.drawCircle(cropRect.right, cropRect.top, handle, borderPaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, handle, borderPaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, handle, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture touches get the default handling and the frame does nothing.
        if (drawable == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                // Returning false for a touch outside the frame and its corners lets the gesture
                // go elsewhere, and the rest of that gesture is not delivered here.
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode != NONE) {
                    dragBy(Math.round(x - lastX), Math.round(y - lastY));
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hitTest(float x, float y) {
        // Corners are checked before the inside, so a touch near a corner resizes rather than
        // moves; when the frame is small the corner squares overlap and the earlier corner in this
        // order wins.
        float reach = 24 * density;
        if (near(x, y, cropRect.left, cropRect.top, reach)) {
            return LEFT_TOP;
        }
        if (near(x, y, cropRect.right, cropRect.top, reach)) {
            return RIGHT_TOP;
        }
        if (near(x, y, cropRect.left, cropRect.bottom, reach)) {
            return LEFT_BOTTOM;
        }
        if (near(x, y, cropRect.right, cropRect.bottom, reach)) {
            return RIGHT_BOTTOM;
        }
        if (cropRect.contains((int) x, (int) y)) {
            return MOVE;
        }
        return NONE;
    }

    private void dragBy(int dx, int dy) {
        // Smallest side a corner drag leaves; e.g. at density 2 this is 80 px, so the left edge
        // stops at right - 80 unless the picture's own left edge lies further in.
        int min = Math.round(40 * density);
        switch (touchMode) {
            case MOVE:
                // The shift is limited so the frame stays inside imageRect: e.g. with the frame 10
                // px from the picture's left edge, a drag of -30 becomes -10.
                int moveX = clamp(dx, imageRect.left - cropRect.left, imageRect.right - cropRect.right);
                int moveY = clamp(dy, imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom);
                cropRect.offset(moveX, moveY);
                break;
            case LEFT_TOP:
                // Each corner changes only its own two edges; the opposite edges stay fixed and,
                // with the picture's edges, bound the drag.
                cropRect.left = clamp(cropRect.left + dx, imageRect.left, cropRect.right - min);
                cropRect.top = clamp(cropRect.top + dy, imageRect.top, cropRect.bottom - min);
                break;
            case RIGHT_TOP:
                cropRect.right = clamp(cropRect.right + dx, cropRect.left + min, imageRect.right);
                cropRect.top = clamp(cropRect.top + dy, imageRect.top, cropRect.bottom - min);
                break;
            case LEFT_BOTTOM:
                cropRect.left = clamp(cropRect.left + dx, imageRect.left, cropRect.right - min);
                cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + min, imageRect.bottom);
                break;
            case RIGHT_BOTTOM:
                cropRect.right = clamp(cropRect.right + dx, cropRect.left + min, imageRect.right);
                cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + min, imageRect.bottom);
                break;
            default:
                break;
        }
    }

    /** Fits the picture in the view, centred, and centres the frame on it. */
    private void layoutImage() {
        int viewW = getWidth();
        int viewH = getHeight();
        if (drawable == null || viewW == 0 || viewH == 0) {
            imageRect.setEmpty();
            cropRect.setEmpty();
            return;
        }
        // A drawable without an intrinsic size takes the view's size in its place along that axis.
        int imgW = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : viewW;
        int imgH = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : viewH;
        // The smaller ratio fits the whole picture; e.g. a 1000x500 picture in a 400x400 view
        // gives scale 0.4, drawn 400x200 with top at 100.
        float scale = Math.min((float) viewW / imgW, (float) viewH / imgH);
        int drawW = Math.round(imgW * scale);
        int drawH = Math.round(imgH * scale);
        int left = (viewW - drawW) / 2;
        int top = (viewH - drawH) / 2;
        imageRect.set(left, top, left + drawW, top + drawH);

        // The requested frame size is cut to the drawn picture, so the frame starts inside it.
        int cropW = Math.min(Math.round(cropWidthDp * density), drawW);
        int cropH = Math.min(Math.round(cropHeightDp * density), drawH);
        int cropLeft = imageRect.centerX() - cropW / 2;
        int cropTop = imageRect.centerY() - cropH / 2;
        cropRect.set(cropLeft, cropTop, cropLeft + cropW, cropTop + cropH);
    }

    private Bitmap sourceBitmap() {
        if (drawable == null) {
            return null;
        }
        // A bitmap drawable's own bitmap is used directly, so the crop comes at its full
        // resolution.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered into a new bitmap at their intrinsic size, or at the drawn
        // size if they have none, and their bounds are put back to imageRect so drawing is
        // unchanged.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : imageRect.width();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : imageRect.height();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        drawable.setBounds(imageRect);
        return bitmap;
    }

    private static boolean near(float x, float y, int px, int py, float reach) {
        return Math.abs(x - px) <= reach && Math.abs(y - py) <= reach;
    }

    /**
     * When min exceeds max the result is min, because Math.max is applied last.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
