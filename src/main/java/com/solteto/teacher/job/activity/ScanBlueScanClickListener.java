package com.solteto.teacher.job.activity;

import android.view.View;

import com.solteto.teacher.application.MyApplication;
import com.smart.pen.core.services.PenService;

/**
 * 点击开始扫描。
 */
class ScanBlueScanClickListener implements View.OnClickListener {

    final ScanBlueActivity scanActivity;

    ScanBlueScanClickListener(ScanBlueActivity activity) {
        this.scanActivity = activity;
    }

    @Override
    public void onClick(View view) {
        PenService penService = MyApplication.getInstance().getPenService();
        if (penService == null) {
            return;
        }
        scanActivity.scanStatusText.setText("扫描中...");
        scanActivity.scanResultLayout.setVisibility(View.INVISIBLE);
        // The button stays disabled until ScanBlueScanCallback.complete re-enables it; the pen
        // service was checked above, so a scan starts and complete can fire.
        scanActivity.scanButton.setEnabled(false);
        // Clearing before the new scan starts keeps devices from an earlier scan out of the
        // incremental list.
        scanActivity.deviceAdapter.clearItems();
        scanActivity.deviceAdapter.notifyDataSetChanged();
        penService.scanDevice(scanActivity.scanCallback);
    }
}
