/*
 * On a successful sign-in reply, shows a one-button success dialog, switches the fragment's sign
 * icon to the signed image, and caches the signed flag.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;

class SignInCallback extends ResponseCallback {
	final MyFragment fragment;

	SignInCallback(MyFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String json) {
		// The dialog is kept on the fragment so that SignInDialogDismissListener can close it
		// through this callback's fragment field.
		fragment.dialog = DialogUtils
				.CustomDialogOneOption(
						fragment.getActivity(),
						fragment.getActivity().getResources()
								.getDrawable(R.drawable.sign_success),
						fragment.getActivity().getResources()
								.getString(R.string.sign_success), "+30智点",
						fragment.getActivity().getResources()
								.getString(R.string.ok), 
						new SignInDialogDismissListener(this));
		
		MyApplication.tabIndex = 1;
		fragment.signIv.setBackgroundResource(R.drawable.ic_signed);
		// 签到状态缓存一天（秒）
		ACache.get(fragment.getActivity()).put("IsSign", "1",
				86400);
	
	}

}
