package com.solteto.teacher.job.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The smart pen's cursor over the writing canvas: a ring where the pen hovers, filled when the
 * pen is down on the paper. The pen listeners write the pen's position and state into its fields
 * and then invalidate it. The screens use one of three sets of field names for the same thing
 * (x/y/penDown, x/y/state, pointX/pointY/pointState or drawState); each view is fed through one
 * set only, and the cursor is drawn from the set in use.
 */
public class PenView extends View {

    /**
     * Positions are in this view's pixels. (0,0) means no position yet, so a real point at that
     * corner is not drawn.
     */
    public int x;
    public int y;
    public boolean penDown;
    public boolean state;

    public int pointX;
    public int pointY;
    public boolean pointState;
    public boolean drawState;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public PenView(Context context) {
        this(context, null);
    }

    public PenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 6dp radius, e.g. 18px at density 3; the ring's stroke is 2dp.
        radius = 6 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#ff3b30"));
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only one set of fields is ever written for a view; the other stays at 0.
        boolean pointSet = pointX != 0 || pointY != 0;
        float cx = pointSet ? pointX : x;
        float cy = pointSet ? pointY : y;
        if (cx == 0 && cy == 0) {
            // No pen position yet.
            return;
        }
        // Any of the four flags means the pen is down and draws a filled dot; otherwise a ring is
        // drawn.
        boolean down = penDown || state || pointState || drawState;
        paint.setStyle(down ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
