/*
 * Handles a tap on a found pen: stops any running scan, then returns the chosen device's address
 * to the calling activity with RESULT_OK and closes the scan screen.
 */
package com.solteto.teacher.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.application.MyApplication;
import com.smart.pen.core.model.PenDevice;
import com.smart.pen.core.services.PenService;

/**
 * 设备列表点击：停止扫描并返回所选设备地址。
 */
class ScanBlueItemClickListener implements AdapterView.OnItemClickListener {

    final ScanBlueActivity scanActivity;

    ScanBlueItemClickListener(ScanBlueActivity activity) {
        this.scanActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PenService penService = MyApplication.getInstance().getPenService();
        // Without a pen service there is no scan to stop, but the selection is still returned.
        if (penService != null) {
            penService.stopScanDevice();
        }
        // The position indexes the same adapter that ScanBlueScanCallback fills as devices are
        // found.
        PenDevice item = scanActivity.deviceAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("device_address", item.address);
        // The caller reads the address from the "device_address" extra.
        scanActivity.setResult(Activity.RESULT_OK, intent);
        scanActivity.finish();
    }
}
