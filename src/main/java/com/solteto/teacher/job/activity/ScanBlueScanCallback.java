/*
 * Receives scan events from the pen service: each found device is appended to the list and shown
 * at once, and when the scan completes the status text and scan button are restored.
 */
package com.solteto.teacher.job.activity;

import android.view.View;

import com.smart.pen.core.common.listener.ScanDeviceListener;
import com.smart.pen.core.model.PenDevice;

import java.util.HashMap;

/**
 * 扫描结果回调（增量添加）。
 */
class ScanBlueScanCallback implements ScanDeviceListener {

    final ScanBlueActivity scanActivity;

    ScanBlueScanCallback(ScanBlueActivity activity) {
        this.scanActivity = activity;
    }

    @Override
    public void find(PenDevice device) {
        scanActivity.scanResultLayout.setVisibility(View.VISIBLE);
        scanActivity.deviceAdapter.addItem(device);
        scanActivity.deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void complete(HashMap<String, PenDevice> map) {
        scanActivity.scanStatusText.setText("搜索点阵笔");
        // Undoes the disable made when the scan was started, allowing a new scan.
        scanActivity.scanButton.setEnabled(true);
    }
}
