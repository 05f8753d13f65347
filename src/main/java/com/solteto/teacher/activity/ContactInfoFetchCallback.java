/*
 * Second stage of contact sync: the fetched user profiles are passed to the chat helper's
 * updateContactList, then profile listeners are notified with true.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.domain.User;
import com.easemob.EMValueCallBack;

import java.util.List;

/**
 * [环信联系人信息回调] <br/>
 * 功能详细描述：更新联系人信息并通知监听者
 */
class ContactInfoFetchCallback implements EMValueCallBack<List<User>> {

	final ContactListSyncCallback callback;

	ContactInfoFetchCallback(ContactListSyncCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(List<User> uList) {
		((ChatHelper) AppInstance.getInstance())
				.updateContactList(uList);
		((ChatHelper) AppInstance.getInstance())
				.getUserProfileManager().notifyContactInfosSyncListener(true);
	}

	/**
	 * Errors are ignored here, so profile listeners receive no false notification.
	 */
	@Override
	public void onError(int error, String errorMsg) {
	}
}
