/*
 * Feeds lifecycle events into static fields of ActivityLifecycleHelper. It keeps a weak reference
 * to the most recently created activity and counts activities that have started but not stopped,
 * to decide whether the app is in the background.
 */
package com.solteto.teacher.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Starts minus stops seen so far; it reaches zero once every started activity has stopped.
     */
    int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity.getClass() != ActivityLifecycleHelper.excludedActivity) {
            // The weak reference keeps the helper from holding a destroyed activity in memory.
            WeakReference<Activity> ref = new WeakReference<Activity>(activity);
            ActivityLifecycleHelper.currentActivity = ref;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        ActivityLifecycleHelper.isInBackground = startedCount == 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        ActivityLifecycleHelper.isInBackground = startedCount == 0;
    }
}
