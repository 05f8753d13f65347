/*
 * Maps pen connection states onto UpdateCorrectActivity. Init completion resets the configuration,
 * marks the pen on, caches the application's pen service and shows a toast. Connect or service
 * failures reset the configuration and show error dialog 1001, and a disconnect calls
 * connectPenOff.
 */
package com.solteto.teacher.job.activity;

import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.smart.pen.core.symbol.ConnectState;

class UpdateCorrectPenStateListener implements com.smart.pen.core.a.a_2.a_3 {
	final UpdateCorrectActivity activity;

	UpdateCorrectPenStateListener(UpdateCorrectActivity updateCorrectActivity) {
		activity = updateCorrectActivity;
	}

	@Override
	public void stateChange(String address, ConnectState state) {
		switch (state) {
		case DISCONNECTED:
			activity.connectPenOff();
			break;
		case PEN_READY:
		// PEN_READY and CONNECTED take no action; the activity is switched on only at
		// PEN_INIT_COMPLETE.
		case CONNECTED:
			break;
		case PEN_INIT_COMPLETE:
			activity.resetConfiguration();
			activity.connectPenOn();
			activity.penService = MyApplication.getInstance().getPenService();
			Toast.makeText(activity, R.string.connected, Toast.LENGTH_SHORT)
					.show();
			break;
		case CONNECT_FAIL:
		case SERVICES_FAIL:
			activity.resetConfiguration();
			activity.showErrorDialog(1001, "连接笔失败，请重试.");
			break;
		// Any other state is only logged.
		default:
			LogUtils.e("ykl", "点阵笔状态:" + state);
			break;
		}
	}

}
