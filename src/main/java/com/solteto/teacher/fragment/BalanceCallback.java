/*
 * Handles the balance request's JSON reply by parsing it into a PersonJson and showing the wallet
 * balance and remaining study points on the owning fragment's text views.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.PersonJson;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.StringUtils;

class BalanceCallback extends ResponseCallback {
	final MyFragment fragment;

	BalanceCallback(MyFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String json) {
		PersonJson obj = JsonUtils.getObject(json,
				PersonJson.class);
		// Any value that StringUtils.isEmpty reports as empty is shown as "0" rather than a blank
		// field.
		fragment.walletNumTv.setText((StringUtils.isEmpty(obj.getResults()
				.getBalance()) ? "0" : obj.getResults().getBalance()));
		fragment.studyPointTimeNumTv.setText((StringUtils.isEmpty(obj
				.getResults().getRestlearn()) ? "0" : obj.getResults()

		.getRestlearn()));
	}

}
