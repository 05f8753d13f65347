/*
 * Applies a saved remark name once the server accepts it. It toasts, updates the user's header,
 * replaces the stored contact row, reloads contacts, closes the progress dialog and redraws the
 * list. On failure, only the base handling runs and the progress dialog closes.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.hxchat.db.ContactDao;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.utils.LogUtils;

class RemarkNameCallback extends ResponseCallback {

	final User user;
	final AddressFragment fragment;

	RemarkNameCallback(AddressFragment fragment, Context context, User user) {
		super(context);
		this.fragment = fragment;
		this.user = user;
	}

	@Override
	public void onSuccess(String result) {
		LogUtils.showToastForever(fragment.getActivity(),"修改备注名成功");
		MainActivity.setUserHearder(user.getUsername(), user);
		ContactDao dao1=new ContactDao(fragment.getActivity());
		// The stored row is replaced by deleting it and then saving the user object again, rather
		// than by an in-place update.
		dao1.deleteContact(user.getUsername());
		dao1.saveContact(user);
		fragment.loadContacts();
		fragment.progressDialog.dismiss();
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int code){
		super.onFailure(code);
		fragment.progressDialog.dismiss();
	}
}
