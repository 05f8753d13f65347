package com.solteto.teacher.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts with a duration given in milliseconds.
 */
public class ToastUtils {

    // Android shows a long toast for 3.5 s and a short one for 2 s.
    private static final int LONG_TOAST_MS = 3500;

    private ToastUtils() {
    }

    /**
     * durationMs of 3500 or more gives a long toast, less a short one.
     */
    public static void showToast(Context context, String msg, int durationMs) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg,
                durationMs >= LONG_TOAST_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
