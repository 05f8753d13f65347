/*
 * Shows a live camera preview and, on request, captures one preview frame as a Bitmap. The surface
 * callbacks own the camera: surfaceCreated opens it and starts the preview, and surfaceDestroyed
 * stops and releases it along with any captured bitmap. takePicture arms a one-shot preview
 * callback, and onPreviewFrame hands the raw frame to a background FrameDecodeTask. That task
 * stores the decoded, possibly rotated, image in cameraBitmap for getCameraBitmap to return.
 * Capture is asynchronous, so a read right after takePicture can still see the previous image or
 * null.
 */
package com.smart.pen.core.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.smart.pen.core.utils.BitmapUtils2;
import com.smart.pen.core.utils.CameraUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 摄像头预览控件
 *
 */
@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public static final String TAG = CameraSurfaceView.class.getSimpleName();
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * This preview size is requested in surfaceCreated and is also used by FrameDecodeTask to read
     * the frame bytes, so the two must stay in step.
     */
    private int cameraWidth = 320;
    private int cameraHeight = 240;
    /**
     * Read once in init. In portrait the on-screen preview is turned 90 degrees and each captured
     * bitmap is passed with -90 to the rotation helper.
     */
    private int orientation;
    private Bitmap cameraBitmap = null;

    public CameraSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {

        orientation = getResources().getConfiguration().orientation;
        holder = getHolder();
        holder.addCallback(this);
        // The camera preview writes into this surface, which older platform versions require to be
        // of the push-buffer type.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        Log.v(TAG, "surfaceCreated");

        // 若已存在，则不再打开摄像头
        if (camera != null)
            return;

        // A negative index falls back to Camera.open(), the default camera.
        int frontCameraIndex = CameraUtils.getFaceCameraIndex();

        if (frontCameraIndex >= 0)
            camera = Camera.open(frontCameraIndex);
        else
            camera = Camera.open();

        // 设置摄像头拍摄的预览尺寸
        Camera.Parameters cameraParam = camera.getParameters();
        cameraParam.setPreviewSize(cameraWidth, cameraHeight);
        camera.setParameters(cameraParam);

        // 设置摄像头拍摄屏幕旋转方向，竖屏时旋转90度
        camera.setDisplayOrientation(orientation == Configuration.ORIENTATION_PORTRAIT ? 90 : 0);

        // 设置预览显示及开启预览
        try {
            // If attaching the surface throws, the error is only printed and the preview never
            // starts.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        Log.v(TAG, "surfaceDestroyed");

        // 关闭摄像头
        camera.stopPreview();
        camera.release();
        camera = null;

        // Any bitmap handed out earlier by getCameraBitmap is recycled here, so callers must not
        // keep drawing it after the surface goes away.
        if (cameraBitmap != null) {
            if (!cameraBitmap.isRecycled())
                cameraBitmap.recycle();
            cameraBitmap = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        Log.v(TAG, "onPreviewFrame");
        //转换Bitmap + 旋转
        new FrameDecodeTask(data).execute();
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    /**
     * 拍照
     */
    public void takePicture() {

        // Only the next preview frame reaches onPreviewFrame, so each call yields at most one
        // capture; with no open camera the call does nothing.
        if (camera != null)
            camera.setOneShotPreviewCallback(this);
    }

    /**
     * 获取图片
     */
    public Bitmap getCameraBitmap() {
        return (cameraBitmap != null) ? cameraBitmap : null;
    }

    /**
     * 解码数据帧
     */
    private class FrameDecodeTask extends AsyncTask<Void, Void, Void> {

        private byte[] data;

        FrameDecodeTask(byte[] data) {
            this.data = data;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The bytes are read as NV21 at cameraWidth by cameraHeight, the whole frame is
            // compressed to JPEG at quality 100, and that JPEG is decoded into a Bitmap. A null
            // frame or a failed compression leaves cameraBitmap unchanged.
            if (data != null) {
                // format代表类型，width，height表示分辨率
                YuvImage image = new YuvImage(data, ImageFormat.NV21, cameraWidth, cameraHeight, null);
                ByteArrayOutputStream outputSteam = new ByteArrayOutputStream(data.length);
                if (image.compressToJpeg(new Rect(0, 0, cameraWidth, cameraHeight), 100, outputSteam)) {
                    byte[] bytes = outputSteam.toByteArray();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (orientation == Configuration.ORIENTATION_PORTRAIT)
                        bitmap = BitmapUtils2.adjustBitmapRotation(bitmap, -90);
                    if (bitmap != null) {
                        // Only a non-null result replaces the stored image; the earlier bitmap is
                        // not recycled here.
                        cameraBitmap = bitmap;
                    }
                }
            }

            return null;
        }
    }
}
