/*
 * Completes a friend deletion once the server request returns. On success, the contact is removed
 * from the chat SDK, the local ContactDao store, the shared contact map and the adapter, and a
 * success toast is shown. Failure code 4252 runs that same removal, while 4253 and 4254 only toast
 * a failure text. If the SDK removal throws, the dialog closes and the toast shows prefix followed
 * by the exception message.
 */
package com.solteto.teacher.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.db.ContactDao;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.utils.LogUtils;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class DeleteFriendCallback extends ResponseCallback {

	final User user;
	final ProgressDialog dialog;
	/**
	 * Text placed in front of the SDK exception message in the error toast.
	 */
	final String prefix;
	final AddressFragment fragment;

	DeleteFriendCallback(AddressFragment fragment, Context context, User user, ProgressDialog dialog, String prefix) {
		super(context);
		this.fragment = fragment;
		this.user = user;
		this.dialog = dialog;
		this.prefix = prefix;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The SDK call comes first, so if it throws, the DAO row, contact map and adapter are
			// left unchanged.
			EMContactManager.getInstance().deleteContact(user.getUsername());
			new ContactDao(fragment.getActivity()).deleteContact(user.getUsername());
			((ChatHelper) AppInstance.getInstance()).getContactList().remove(user.getUsername());
			dialog.dismiss();
			fragment.adapter.remove(user);
			fragment.adapter.notifyDataSetChanged();
            LogUtils.showToastForever(fragment.getActivity(),"删除好友成功");
		} catch (EaseMobException e) {
			e.printStackTrace();
			dialog.dismiss();
			Toast.makeText(fragment.getActivity(), prefix + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFailure(int code){
		// The dialog is dismissed for every failure code before the base handler runs, and the
		// dismiss calls inside the 4252 branch repeat it.
		dialog.dismiss();
		super.onFailure(code);
		// Codes other than the three listed get only the base class handling.
		switch(code){
			case 4252:
                try {
                    EMContactManager.getInstance().deleteContact(user.getUsername());
                    new ContactDao(fragment.getActivity()).deleteContact(user.getUsername());
                    ((ChatHelper) AppInstance.getInstance()).getContactList().remove(user.getUsername());
                    dialog.dismiss();
                    fragment.adapter.remove(user);
                    fragment.adapter.notifyDataSetChanged();
                    LogUtils.showToastForever(fragment.getActivity(),"删除好友成功");
                } catch (EaseMobException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(fragment.getActivity(), prefix + e.getMessage(), Toast.LENGTH_LONG).show();
                }
				break;
			case 4253:
			case 4254:
                LogUtils.showToastForever(fragment.getActivity(),"删除失败");
				break;
		}
	}
}
