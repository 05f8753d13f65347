/*
 * Updates MainActivity for a connection error code: the two codes checked first open dialogs, and
 * any other code shows the conversation list's error banner with text chosen by network state.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.activity.MainActivity.ConnectionListener;
import android.view.View;

import com.easemob.util.NetUtils;

/**
 * 根据连接错误码更新界面
 */
class NetworkErrorRunnable implements Runnable {
	final ConnectionListener holder;
	final int errorCode;
	final String networkText;
	final String offlineText;

	NetworkErrorRunnable(ConnectionListener holder, int errorCode,
			String networkText, String offlineText) {
		this.holder = holder;
		this.errorCode = errorCode;
		this.networkText = networkText;
		this.offlineText = offlineText;
	}

	@Override
	public void run() {
		if (errorCode == -1023) {
			// 显示帐号已经被移除
			holder.mainActivity.showAccountRemovedDialog();
		} else if (errorCode == -1014) {
			// 显示帐号在其他设备登陆dialog
			holder.mainActivity.showConflictDialog();
		} else {
			// This branch reaches through messageFragment and newFragment, so both must already be
			// set.
			holder.mainActivity.messageFragment.newFragment.errorLayout.setVisibility(View.VISIBLE);
           // networkText is shown when NetUtils reports a network, offlineText when it does not;
           // both strings come from the caller.
           if(NetUtils.hasNetwork(holder.mainActivity)){
        	   holder.mainActivity.messageFragment.newFragment.errorMessageView.setText(networkText);
           }else{
        		   holder.mainActivity.messageFragment.newFragment.errorMessageView.setText(offlineText);
           }
		}
	}
}
