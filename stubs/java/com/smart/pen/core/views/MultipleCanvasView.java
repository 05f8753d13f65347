// Stands in for the smart-pen SDK view com.smart.pen.core.views.MultipleCanvasView. A plain
// stand-in: a ViewGroup that holds the views added to it (e.g. a photo) and draws over them the
// pen lines it is given.
package com.smart.pen.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MultipleCanvasView extends FrameLayout {

    private final List<Path> strokes = new ArrayList<Path>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path currentStroke;
    private PenModel penModel = PenModel.Pen;
    private int windowWidth;
    private int windowHeight;
    private a_2 listener;

    public MultipleCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultipleCanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MultipleCanvasView(Context context, a_2 listener) {
        super(context);
        this.listener = listener;
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** What the pen does on the canvas. */
    public enum PenModel {
        Pen
    }

    /** Listener handed to the view by its owner (ProGuard name kept). */
    public interface a_2 {
    }

    public void setPenModel(PenModel penModel) {
        this.penModel = penModel;
    }

    /** Sets the size of the drawing window, in pixels. */
    public void setSize(int width, int height) {
        windowWidth = width;
        windowHeight = height;
    }

    public int getWindowWidth() {
        return windowWidth > 0 ? windowWidth : getWidth();
    }

    public int getWindowHeight() {
        return windowHeight > 0 ? windowHeight : getHeight();
    }

    /** Adds a pen point at (x, y): while the pen is down the points join into a line. */
    public void drawLine(int x, int y, boolean penDown) {
        if (penModel != PenModel.Pen) {
            return;
        }
        if (penDown) {
            if (currentStroke == null) {
                currentStroke = new Path();
                currentStroke.moveTo(x, y);
                strokes.add(currentStroke);
            } else {
                currentStroke.lineTo(x, y);
            }
        } else {
            currentStroke = null;
        }
        invalidate();
    }

    public void cleanAllDraw() {
        strokes.clear();
        currentStroke = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }
}
