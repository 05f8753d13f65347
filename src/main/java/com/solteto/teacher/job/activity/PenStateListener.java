/*
 * Reacts to smart pen connection state changes on the homework correcting screen. A service
 * failure or connect failure resets the screen and shows a retry error with code 1001. When pen
 * initialisation completes, it resets the screen, marks the pen as connected, takes the pen
 * service from the application and shows a toast. A disconnect marks the pen as off, PEN_READY and
 * CONNECTED do nothing, and any other state is only logged.
 */
package com.solteto.teacher.job.activity;

import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.smart.pen.core.symbol.ConnectState;

class PenStateListener implements com.smart.pen.core.a.a_2.a_3 {
    final HomeworkCorrectingActivity activity;

    PenStateListener(HomeworkCorrectingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void stateChange(String address, ConnectState connectState) {
        if (connectState == ConnectState.SERVICES_FAIL) {
            this.activity.resetConfiguration();
            this.activity.showErrorDialog(1001, "连接笔失败，请重试.");
        } else if (connectState == ConnectState.CONNECT_FAIL) {
            this.activity.resetConfiguration();
            this.activity.showErrorDialog(1001, "连接笔失败，请重试.");
        } else if (connectState == ConnectState.PEN_INIT_COMPLETE) {
            this.activity.resetConfiguration();
            this.activity.connectPenOn();
            // The activity's pen service is set only after the pen reports that initialisation is
            // complete.
            this.activity.penService = MyApplication.getInstance().getPenService();
            Toast.makeText(this.activity, R.string.connected, Toast.LENGTH_SHORT).show();
        } else if (connectState == ConnectState.DISCONNECTED) {
            this.activity.connectPenOff();
        } else if (connectState == ConnectState.PEN_READY) {
        } else if (connectState == ConnectState.CONNECTED) {
        } else {
            LogUtils.e("ykl", "点阵笔状态:" + connectState);
        }
    }
}
