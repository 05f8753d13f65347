/*
 * Scans for smart pens. onCreate wires the button, the device list and a single
 * ScanBlueScanCallback, then clicks the button itself so a scan starts at once. DeviceAdapter
 * keeps the pens in the order they are added and shows each one's address. onDestroy stops the
 * scan through the application's PenService when there is one.
 */
package com.solteto.teacher.job.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.pen.core.model.PenDevice;
import com.smart.pen.core.services.PenService;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for smart pens over Bluetooth; tapping one returns RESULT_OK with its "device_address" to
 * the screen that asked (request 101).
 */
public class ScanBlueActivity extends BaseActivity {

    /**
     * These fields are package-visible so the scan listeners built with this activity can reach
     * them.
     */
    Button scanButton;
    View scanResultLayout;
    TextView scanStatusText;
    DeviceAdapter deviceAdapter;
    ScanBlueScanCallback scanCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_blue);
        setTitle("连接点阵笔");
        scanButton = (Button) findViewById(R.id.btn_scan);
        scanResultLayout = findViewById(R.id.ll_scan_result);
        scanStatusText = (TextView) findViewById(R.id.tv_scan_status);
        ListView deviceList = (ListView) findViewById(R.id.lv_device);
        deviceAdapter = new DeviceAdapter();
        deviceList.setAdapter(deviceAdapter);
        deviceList.setOnItemClickListener(new ScanBlueItemClickListener(this));
        // The callback is created before the button is clicked, so it already exists when the
        // first scan begins.
        scanCallback = new ScanBlueScanCallback(this);
        scanButton.setOnClickListener(new ScanBlueScanClickListener(this));
        // This runs the scan click listener as if the user had tapped the button.
        scanButton.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PenService penService = MyApplication.getInstance().getPenService();
        // The application may have no pen service. In that case there is no scan to stop.
        if (penService != null) {
            penService.stopScanDevice();
        }
    }

    /**
     * The pens found by this scan, by Bluetooth address.
     */
    static class DeviceAdapter extends BaseAdapter {
        /**
         * addItem appends as given, so a pen added twice shows twice. Neither addItem nor
         * clearItems notifies the list, so callers must call notifyDataSetChanged before the list
         * redraws.
         */
        private final List<PenDevice> devices = new ArrayList<PenDevice>();

        void addItem(PenDevice device) {
            devices.add(device);
        }

        void clearItems() {
            devices.clear();
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public PenDevice getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids move when items are cleared and added again.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view. The root of
            // simple_list_item_1 is a TextView, which is why the cast below works.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView).setText(getItem(position).address);
            return convertView;
        }
    }
}
