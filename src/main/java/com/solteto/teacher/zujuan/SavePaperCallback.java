/*
 * Handles the server reply to saving a composed paper: on a success flag of "1" it toasts and
 * opens PageListActivity, otherwise it shows a failure toast.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.widget.Toast;

import com.solteto.teacher.pages.PageListActivity;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;

class SavePaperCallback extends RequestCallBack<String> {
	final PaperNameOkCallback owner;

	SavePaperCallback(final PaperNameOkCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The body is parsed into a plain map only to read the success_response value.
		HashMap map = JsonUtils.getObject(responseInfo.result, HashMap.class);
		// When the key is absent no toast or navigation happens at all.
		if (map.containsKey("success_response")) {
			// String.valueOf lets both a numeric 1 and the string "1" count as success; any other
			// value, including null, counts as failure.
			if ("1".equals(String.valueOf(map.get("success_response")))) {
				Toast.makeText(owner.owner.activity, "组卷成功，正在跳往我的试卷", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(owner.owner.activity, PageListActivity.class);
				owner.owner.activity.startActivity(intent);
			} else {
				Toast.makeText(owner.owner.activity, "组卷失败", Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		// The library's failure message is appended directly to the failure text.
		Toast.makeText(owner.owner.activity, "组卷失败" + s, Toast.LENGTH_SHORT).show();
	}
}
