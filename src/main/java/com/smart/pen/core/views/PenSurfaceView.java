/*
 * Draws a pen trace one point at a time onto a transparent surface kept above other views. While
 * the pen is down, drawLine extends a single Path with smoothed segments, and after every point
 * renderPath draws the whole path onto the locked surface.
 */
package com.smart.pen.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 画笔路径LineView
 *
 */
public class PenSurfaceView extends SurfaceView {

    private Canvas canvas; //绘图用的画布
    private Path path = new Path();
    /**
     * The last pen-down point. A value of 0,0 means there is no previous point, so the next
     * pen-down point starts a new stroke.
     */
    private int lastX, lastY;
    private Rect dirtyRect = new Rect(); //脏矩形
    private SurfaceHolder holder;

    public PenSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setZOrderOnTop(true);
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * 画线
     */
    public void drawLine(int x, int y, boolean on, Paint paint) {

        if (on) {
            if (lastX != 0 && lastY != 0) {
                // Points within one pixel of the last one are skipped, so a pen held still adds no
                // jitter.
                if (Math.sqrt(Math.pow(lastX - x, 2) + Math.pow(lastY - y, 2)) > 1) {

                    //避免重复刷新当前点，导致轨迹发生抖动
                    dirtyRect.set(lastX, lastY, lastX, lastY); //设置脏矩形（避免重绘）
                    // Example: with last point (10,10) and new point (20,14), the curve uses
                    // (10,10) as its control point and ends at the midpoint (15,12), leaving the
                    // rest for the next point.
                    path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2); //利用二次贝塞尔曲线方法，让线条平滑
                    dirtyRect.union(lastX, lastY, x, y);
                }
            } else {
                path.reset();
                path.moveTo(x, y);
                dirtyRect.set(x, y, x, y);
            }

            lastX = x;
            lastY = y;
        } else {
            // Pen up only clears the last point; the path stays and is reset on the next pen-down.
            lastX = lastY = 0;
        }

        renderPath(paint);
        this.invalidate(); //重绘
    }

    /**
     * 渲染
     */
    private void renderPath(Paint paint) {

        try {
            // lockCanvas can return null when the surface is not ready, and then nothing is drawn
            // or posted.
            canvas = holder.lockCanvas(); //获得画布对象，开始对画布画画
            if(canvas != null)
                canvas.drawPath(path, paint);
        } catch (Exception ex) {
        } finally {
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas); //提交画布
        }
    }
}
