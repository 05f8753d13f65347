/*
 * Turns an uncaught exception into a visible error screen. The stack trace and the launch
 * activity's class name go as extras to DefaultErrorActivity, and then the crashed screen is
 * finished and the process is killed.
 */
package com.solteto.teacher.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * The uncaught-exception handler that AppState installs. With a screen shown, it opens the error
 * screen and ends the process; in the background, or when the error screen itself fails, the
 * previous handler takes the exception.
 */
class CrashScreenHandler implements Thread.UncaughtExceptionHandler {

    final Application application;
    final Thread.UncaughtExceptionHandler previous;

    CrashScreenHandler(Application application, Thread.UncaughtExceptionHandler previous) {
        this.application = application;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String trace = AppState.stackTraceOf(throwable);
        // If the trace already passes through the error screen, starting that screen again would
        // crash again, so such a crash goes to the previous handler instead.
        if (ActivityLifecycleHelper.isInBackground
                || trace.contains(DefaultErrorActivity.class.getName())) {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
            return;
        }
        LogUtils.e("AppState", "uncaught exception on " + thread.getName() + ": " + trace);
        Intent intent = new Intent(application, DefaultErrorActivity.class);
        intent.putExtra(AppState.EXTRA_STACK_TRACE, trace);
        Intent launch = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        // The restart class is added only when the package has a launch intent with a component;
        // otherwise no restart target is sent.
        if (launch != null && launch.getComponent() != null) {
            intent.putExtra(AppState.EXTRA_RESTART_ACTIVITY_CLASS, launch.getComponent().getClassName());
        }
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the old task's screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);

        // The last tracked screen is finished and its reference cleared before the process is
        // killed.
        Activity last = ActivityLifecycleHelper.currentActivity.get();
        if (last != null) {
            last.finish();
            ActivityLifecycleHelper.currentActivity.clear();
        }
        AppState.killCurrentProcess();
    }
}
