/*
 * On group sync success, notifies group listeners with true and starts event delivery if contacts
 * are already synced. Errors notify false, and progress reports are ignored.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.applib.core.AppInstance;
import com.easemob.EMCallBack;

/**
 * [群组同步回调] <br/>
 * 功能详细描述：直接通知各监听者
 */
final class GroupSyncCallback implements EMCallBack {

	@Override
	public void onSuccess() {
		AppInstance.getInstance().noitifyGroupSyncListeners(true);

		if (AppInstance.getInstance().isContactsSyncedWithServer()) {
			AppInstance.getInstance().notifyForRecevingEvents();
		}
	}

	@Override
	public void onError(int code, String message) {
		AppInstance.getInstance().noitifyGroupSyncListeners(false);
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
