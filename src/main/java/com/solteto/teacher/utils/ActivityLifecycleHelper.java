package com.solteto.teacher.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * What AppState knows of the app's screens, kept up to date by ActivityTracker: the last screen
 * created (other than the crash screen), and whether no screen is started.
 */
final class ActivityLifecycleHelper {

    /**
     * Held weakly so a finished screen can still be collected; get() may return null.
     */
    static WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);

    /** The crash screen, which never becomes the current activity. */
    static Class<? extends Activity> excludedActivity;

    /**
     * Starts true, so until a screen is started a crash goes to the previous handler.
     */
    static boolean isInBackground = true;

    private ActivityLifecycleHelper() {
    }
}
