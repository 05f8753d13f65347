/*
 * When run, opens the pen scan screen with request code 101 if the service name matches the smart
 * pen service, then calls resetConfiguration whatever the name; the scan screen returns the chosen
 * device address.
 */
package com.solteto.teacher.job.activity;

import android.content.Intent;

/**
 * 根据服务名打开蓝牙扫描页。
 */
class UpdateCorrectStartPenRunnable implements Runnable {

    final UpdateCorrectActivity updateActivity;
    final String serviceName;

    UpdateCorrectStartPenRunnable(UpdateCorrectActivity activity, String serviceName) {
        this.updateActivity = activity;
        this.serviceName = serviceName;
    }

    @Override
    public void run() {
        if ("com.smart.pen.core.services.SmartPenService".equals(serviceName)) {
            Intent intent = new Intent(updateActivity, ScanBlueActivity.class);
            updateActivity.startActivityForResult(intent, 101);
        } else if (".com.smart.pen.core.services.UsbPenService".equals(serviceName)) {
        }
        updateActivity.resetConfiguration();
    }
}
