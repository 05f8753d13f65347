/*
 * Draws a ring with a clockwise progress arc starting at twelve o'clock and the progress number
 * centred inside. setProgress and onDraw share progress under the object's lock. onDraw sizes the
 * ring to the view's smaller side.
 */
package com.solteto.teacher.commom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring progress indicator: a grey ring, an arc over it for progress / max, and the progress
 * value in the middle (a countdown shows the seconds left). The maximum comes from android:max in
 * the layout, 100 by default. setProgress may be called from any thread.
 */
public class RoundProgressBar extends View {

    /**
     * Namespace of the android: attributes, so android:max is read straight from the AttributeSet.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final int roundColor = Color.parseColor("#e5e5e5");
    private final int progressColor = Color.parseColor("#f5a000");
    private final int textColor = Color.parseColor("#f5a000");
    private final float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        if (attrs != null) {
            // Kept at least 1, so the division by max in onDraw never divides by zero.
            max = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "max", 100));
        }
    }

    /**
     * Sets the progress, kept between 0 and the maximum, and redraws.
     */
    public synchronized void setProgress(int progress) {
        // With max 100, 150 becomes 100 and -5 becomes 0; postInvalidate lets callers off the UI
        // thread ask for a redraw.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        // The stroke is centred on the circle, so half its width is taken off for the ring to fit
        // inside the view.
        float radius = centre - roundWidth / 2;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        int current;
        synchronized (this) {
            // One read under the lock gives the arc and the text the same value.
            current = progress;
        }
        paint.setColor(progressColor);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // A progress of 25 out of 100 sweeps 90 degrees.
        canvas.drawArc(arcBounds, -90, 360f * current / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(radius * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so this puts the middle of the glyphs on the centre line.
        float baseline = cy - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(String.valueOf(current), cx, baseline, paint);
    }
}
