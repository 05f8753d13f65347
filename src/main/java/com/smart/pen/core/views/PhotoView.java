/*
 * Displays a bitmap at an offset and lets the user move it with one finger and resize it with two.
 * onTouchEvent routes the gestures. drag places the image at the committed position in
 * savedX/savedY plus the finger's travel since touch-down. zoom rescales relative to the size
 * captured when the second finger landed. When the pinch ends, restoreOriginal rebuilds the bitmap
 * at its new size from the encoded copy made in the constructor, and release frees both the bitmap
 * and that copy.
 */
package com.smart.pen.core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.smart.pen.core.utils.BitmapUtils2;

/**
 * 用于展示照片
 *
 */
public class PhotoView extends View {

    public static final String TAG = PhotoView.class.getSimpleName();
    /**
     * When false, touches are not consumed and the image can be neither moved nor zoomed.
     */
    public boolean enabled = true;
    private int downX, downY; //手指按下时的屏幕坐标
    private Bitmap bitmap;
    private byte[] originalBytes; //原始图片数据
    private int baseWidth, baseHeight; //基本数据
    private int imageX, imageY; //图像坐标数据
    /**
     * The committed top-left of the image; imageX/imageY hold the live position during a drag.
     */
    private int savedX = 0, savedY = 0; //临时坐标数据
    /**
     * -1 means no pinch is in progress; otherwise this holds the finger distance when the pinch
     * began.
     */
    private float pinchDistance = -1; //多点触碰距离
    private int pointerCount = 0; //多点触碰手指数目

    public PhotoView(Context context, Bitmap bitmap) {
        super(context);
        setTag(TAG);
        this.bitmap = bitmap;
        // Kept so that scaling can restart from the full-quality image rather than from one that
        // has been rescaled again and again.
        originalBytes = BitmapUtils2.bitmap2Bytes(this.bitmap, 100); //保存原始数据
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null)
            canvas.drawBitmap(bitmap, imageX, imageY, null); // 绘制图像
    }

    /**
     * 触屏事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = false;

        if (enabled) {

            int eventCode = event.getActionMasked(); //多点触控
            int x = (int) event.getX(); //坐标
            int y = (int) event.getY();

            // 点击超出图片区域时，不触发响应
            if (eventCode == MotionEvent.ACTION_DOWN && (x < savedX || y < savedY ||
                    x > savedX + getImageWidth() || y > savedY + getImageHeight())) {
                // The hit test uses the committed position and the current size. A touch that
                // starts outside the image is refused, so the rest of that gesture is not
                // delivered here.
                return false;
            }

            switch (eventCode) {

                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    pointerCount = 1;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 多点触碰时：缩放
                    if (pinchDistance > 0) {
                        // Example: a 200x100 base recorded at a finger distance of 100, with
                        // fingers now 150 apart, gives scale 1.5 and a 300x150 image. Changes of
                        // one pixel or less are ignored.
                        float nowDistance = spacing(event);
                        // 曾经保存过多点距离
                        if (Math.abs(nowDistance - pinchDistance) > 1)
                            zoom(nowDistance / pinchDistance);
                    } else {
                        // 手指拖动图像
                        drag(x, y);
                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerCount++;
                    // 记录两点间的触碰距离
                    if (pinchDistance < 0) {
                        // Only the first extra finger sets the pinch baseline; a third finger
                        // leaves it unchanged.
                        pinchDistance = spacing(event);
                        baseWidth = getImageWidth();
                        baseHeight = getImageHeight();
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    pointerCount--;
                    // 多点触碰时：只剩一点时结束缩放
                    if (pointerCount < 2) {
                        // Resetting downX/downY and savedX/savedY to the current state lets the
                        // remaining finger keep dragging from here without a jump.
                        pinchDistance = -1;
                        downX = x;
                        downY = y;
                        savedX = imageX;
                        savedY = imageY;
                        // 原始数据中重新生成一个bitmap
                        restoreOriginal();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // ACTION_UP commits the drag offset; drag() always measures from this
                    // saved position.
                    savedX = imageX;
                    savedY = imageY;
                    pointerCount = 0;
                    break;
            }
            result = true;
        }

        return result;
    }

    /**
     * 获取图片宽度
     */
    public int getImageWidth() {
        return (bitmap != null) ? bitmap.getWidth() : 0;
    }

    /**
     * 获取图片高度
     */
    public int getImageHeight() {
        return (bitmap != null) ? bitmap.getHeight() : 0;
    }

    /**
     * 释放bitmap
     */
    public void releaseBitmap() {
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        bitmap = null;
    }

    /**
     * 资源释放
     */
    public void release() {

        // 释放资源
        releaseBitmap();
        originalBytes = null;
    }

    /**
     * 计算两点之间的距离
     */
    private float spacing(MotionEvent event) {
        // Uses only pointers 0 and 1.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 恢复原始图片
     */
    private void restoreOriginal() {

        if (originalBytes != null) {

            Bitmap origin = BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.length);

            if (origin != null) {

                // The current, possibly zoomed, size is kept and only the pixels are rebuilt from
                // the original; if decoding fails the bitmap is left as it is.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // 释放原始
                if (!bitmap.isRecycled())
                    bitmap.recycle();
                // 重新赋值
                bitmap = BitmapUtils2.zoomBitmap(origin, width, height);

                // 释放临时bitmap
                if (!origin.isRecycled())
                    origin.recycle();
            }
        }
    }

    /**
     * 拖动图像
     */
    private void drag(int x, int y) {

        // Example: saved (50,40), touch-down at (100,100) and the finger now at (130,90) give an
        // image position of (80,30).
        int xOffset = x - downX;
        int yOffset = y - downY;

        imageX = xOffset + savedX;
        imageY = yOffset + savedY;
        invalidate(); //重绘

    }

    /**
     * 缩放图像
     */
    private void zoom(float scale) {

        // Always scales from the baseline size rather than the current one, so repeated moves
        // within one pinch do not compound.
        int width = (int) (baseWidth * scale);
        int height = (int) (baseHeight * scale);
        bitmap = BitmapUtils2.zoomBitmap(bitmap, width, height);

        invalidate(); // 重绘
    }
}
