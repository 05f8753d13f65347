// Stands in for the smart-pen SDK class com.smart.pen.core.utils.CameraUtils. A plain stand-in.
package com.smart.pen.core.utils;

import android.content.Context;
import android.hardware.Camera;

public class CameraUtils {

    private CameraUtils() {
    }

    /** Index of the front-facing camera, or -1 when there is none. */
    public static int getFaceCameraIndex() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
