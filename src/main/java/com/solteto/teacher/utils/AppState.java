package com.solteto.teacher.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Crash handling: once installed, an uncaught exception while a screen is shown opens
 * DefaultErrorActivity with the stack trace and the screen to restart, then ends the process.
 * The error screen closes or restarts the app through this class.
 */
public class AppState {

    static final String EXTRA_STACK_TRACE = "com.solteto.teacher.utils.EXTRA_STACK_TRACE";
    static final String EXTRA_RESTART_ACTIVITY_CLASS = "com.solteto.teacher.utils.EXTRA_RESTART_ACTIVITY_CLASS";

    private AppState() {
    }

    /**
     * Installs the crash handler and the screen tracking; a second call does nothing.
     */
    public static void install(Context context) {
        // The handler already in place is kept as the one that takes background crashes. Finding
        // this class's own handler means install already ran.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashScreenHandler) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        // Set before the tracker is registered, so the error screen never becomes the current
        // activity.
        ActivityLifecycleHelper.excludedActivity = DefaultErrorActivity.class;
        Thread.setDefaultUncaughtExceptionHandler(new CrashScreenHandler(application, previous));
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * The stack trace the error screen was opened with.
     */
    public static String getStackTraceFromIntent(Intent intent) {
        return intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    /**
     * The screen that "restart" opens: the app's launcher screen, or null.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> getRestartActivityClassFromIntent(Intent intent) {
        // Missing when the crash handler found no launch screen; the error screen then hides
        // restart.
        String name = intent.getStringExtra(EXTRA_RESTART_ACTIVITY_CLASS);
        if (name == null) {
            return null;
        }
        try {
            // A name with no loadable class gives null, the same as a missing extra.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The text shown and copied by the error screen: app version, device, time, stack trace.
     */
    public static String getAllErrorDetailsFromIntent(Context context, Intent intent) {
        StringBuilder details = new StringBuilder();
        String versionName = "?";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If package info cannot be read, "?" is kept so the details are still built.
            versionName = info.versionName + " (" + info.versionCode + ")";
        } catch (Exception e) {
            LogUtils.e("AppState", "no package info: " + e);
        }
        details.append("Build version: ").append(versionName).append('\n');
        details.append("Current date: ")
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                .append('\n');
        details.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append("\n\n");
        // A missing stack trace is appended as the text "null".
        details.append("Stack trace:\n").append(getStackTraceFromIntent(intent));
        return details.toString();
    }

    /**
     * Finishes the screen and ends the app's process.
     */
    public static void closeApplication(Activity activity) {
        activity.finish();
        killCurrentProcess();
    }

    /**
     * Starts the intent's screen as a new task, finishes this one and ends the old process.
     */
    public static void restartApplicationWithIntent(Activity activity, Intent intent) {
        // CLEAR_TASK only works together with NEW_TASK; the started screen becomes the root of a
        // fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.startActivity(intent);
        // The start request is already with the system, so the screen comes up in a new process
        // after this one ends.
        killCurrentProcess();
    }

    static String stackTraceOf(Throwable throwable) {
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        throwable.printStackTrace(writer);
        // Flushed so the StringWriter holds the whole trace before it is read.
        writer.flush();
        return text.toString();
    }

    /**
     * Android ends the process at once; System.exit is not called, so a JVM that only hosts the
     * app (as in tests) goes on.
     */
    static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
