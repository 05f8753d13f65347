/*
 * Result handler for a blacklist sync. On success it saves the returned list through
 * EMContactManager and notifies listeners with true; on failure it only notifies them with false.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.applib.core.AppInstance;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMContactManager;

import java.util.List;

/**
 * [环信黑名单同步回调] <br/>
 * 功能详细描述：保存黑名单并通知监听者
 */
final class BlackListSyncCallback implements EMValueCallBack<List<String>> {

	@Override
	public void onSuccess(List<String> value) {
		EMContactManager.getInstance().saveBlackList(value);
		AppInstance.getInstance()
				.notifyBlackListSyncListener(true);
	}

	@Override
	public void onError(int error, String errorMsg) {
		AppInstance.getInstance().notifyBlackListSyncListener(false);
	}
}
