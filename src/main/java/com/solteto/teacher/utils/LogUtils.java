package com.solteto.teacher.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

/**
 * Logging through android.util.Log, and two kinds of toast: showToast is a developer's toast,
 * shown only in a debuggable build; showToastForever is shown in every build.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Shown only when the app is built debuggable.
     */
    public static void showToast(Context context, String msg) {
        // A null context shows nothing rather than throwing.
        if (context != null && isDebuggable(context)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always shown.
     */
    public static void showToastForever(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    static boolean isDebuggable(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // FLAG_DEBUGGABLE follows the manifest's debuggable setting, which debug builds turn on
        // and release builds leave off.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
