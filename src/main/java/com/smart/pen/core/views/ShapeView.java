/*
 * Draws one preview shape, a line, rectangle or circle, chosen at construction and sized by
 * setSize. setSize orders the corners for every shape except a line, and updateShape rebuilds the
 * path or rectangle. onDraw draws it only once setPaint has supplied a paint; None and Photo draw
 * nothing.
 */
package com.smart.pen.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

/**
 * 形状控件
 *
 */
public class ShapeView extends View {

    public enum ShapeModel {

        None, //无
        Line, //线
        Rect, //矩形
        Circle, //圆形
        Photo //照片
    }

    private Paint paint;
    private ShapeModel shape = ShapeModel.None;
    private Path path = new Path();
    private Rect rect = new Rect();
    /**
     * This value is read only inside setPaint, so setIsFill must be called before setPaint to take
     * effect.
     */
    private boolean fill = false;

    public ShapeView(Context context, ShapeModel shap) {
        super(context);
        this.shape = shap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint != null) {

            switch (shape) {
                case Line:
                    canvas.drawPath(path, paint);
                    break;
                case Rect:
                    canvas.drawRect(rect, paint);
                    break;
                case Circle:
                    canvas.drawPath(path, paint);
                    break;
            }
        }
    }

    /**
     * 设置是否填充
     */
    public void setIsFill(boolean val) {
        fill = val;
    }

    /**
     * 设置画笔
     */
    public void setPaint(Paint paint) {

        this.paint = paint;
        // Changes the style of the caller's own Paint object.
        this.paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    /**
     * 释放资源
     */
    public void release() {
        path.reset();
        // With the shape set to None, onDraw draws nothing even though rect still holds the old
        // bounds.
        shape = ShapeModel.None;
    }

    /**
     * 修改尺寸
     */
    public void setSize(int x1, int y1, int x2, int y2) {

        // 坐标的重排
        if (shape != ShapeModel.Line) {
            // Example: corners (50,30) and (10,10) become (10,10)-(50,30), so width and height are
            // never negative. A line keeps its direction.
            if (x2 <= x1) {
                int o = x1;
                x1 = x2;
                x2 = o;
            }
            if (y2 <= y1) {
                int o = y1;
                y1 = y2;
                y2 = o;
            }
        }

        // 修改形状
        updateShape(x1, y1, x2, y2);
        // 重绘
        invalidate();
    }

    /**
     * 修改形状
     */
    private void updateShape(int x1, int y1, int x2, int y2) {

        // The path is cleared on every resize, so only the latest shape is drawn.
        path.reset();
        // 设置尺寸
        switch (shape) {
            case Line:
                path.moveTo(x1, y1);
                path.lineTo(x2, y2);
                break;
            case Rect:
                rect.set(x1, y1, x2, y2);
                break;
            case Circle:
                updateCircle(x1, y1, x2, y2);
                break;
        }
    }

    /**
     * 更新圆形
     */
    private void updateCircle(int x1, int y1, int x2, int y2) {

        int width = x2 - x1;
        int height = y2 - y1;
        // The circle is centred on the first corner with a radius of half the shorter side, so
        // (10,10)-(50,30) gives radius 10 at (10,10).
        if (width > height)
            path.addCircle(x1, y1, height / 2, Path.Direction.CW);
        else
            path.addCircle(x1, y1, width / 2, Path.Direction.CW);
    }
}
