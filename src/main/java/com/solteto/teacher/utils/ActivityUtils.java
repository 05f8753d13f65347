package com.solteto.teacher.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.service.DownLoadService;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Screen navigation and small checks used by the screens.
 */
public class ActivityUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * No sign, exponent or bare dot: "12" and "8.5" match, while "-1", ".5" and "5." do not.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    private ActivityUtils() {
    }

    /**
     * Opens the given screen; with finish true the calling screen is closed.
     */
    public static void intentActivity(Activity activity, Class<?> target, boolean finish) {
        activity.startActivity(new Intent(activity, target));
        if (finish) {
            activity.finish();
        }
    }

    /**
     * Starts DownLoadService, which downloads the APK at url with a progress notification and
     * then opens the installer.
     */
    public static void updateApp(Activity activity, String url) {
        Intent intent = new Intent(activity, DownLoadService.class);
        intent.putExtra(DownLoadService.EXTRA_URL, url);
        activity.startService(intent);
    }

    /**
     * True when the given screen is the top one of the app's front task.
     */
    public static boolean isTopActivity(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is asked for. On newer Android the list is limited to the caller's
        // own tasks, which is enough for checking one of the app's own screens.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        // Only the class name is compared, so any instance of the same screen class on top gives
        // true.
        return top != null && activity.getClass().getName().equals(top.getClassName());
    }

    /**
     * True when the app's process is the one in the foreground.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // No process list counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package counts, so a separately named process of
            // the app never makes this true.
            if (packageName.equals(process.processName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean regExpEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * A non-negative whole or decimal number, such as "12" or "8.5".
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * A colour that Color.parseColor takes: "#RRGGBB" or "#AARRGGBB".
     */
    public static boolean regColor(String color) {
        return color != null && COLOR.matcher(color).matches();
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dp * density + 0.5f);
    }
}
