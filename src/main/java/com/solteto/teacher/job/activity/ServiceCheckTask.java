/*
 * Runnable that reacts to a pen service name. For SmartPenService it opens ScanBlueActivity for a
 * result with request code 101, and then it calls resetConfiguration.
 */
package com.solteto.teacher.job.activity;

import android.content.Intent;

class ServiceCheckTask implements Runnable {
    final HomeworkCorrectingActivity activity;
    final String serviceName;

    ServiceCheckTask(HomeworkCorrectingActivity activity, String serviceName) {
        this.activity = activity;
        this.serviceName = serviceName;
    }

    @Override
    public void run() {
        if ("com.smart.pen.core.services.SmartPenService".equals(serviceName)) {
            Intent intent = new Intent(activity, ScanBlueActivity.class);
            activity.startActivityForResult(intent, 101);
        } else if (".com.smart.pen.core.services.UsbPenService".equals(serviceName)) {
        }

        // This runs whichever name matched, including an unknown name or null, because equals is
        // called on the literal.
        activity.resetConfiguration();
    }
}
