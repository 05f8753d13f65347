/*
 * Handles the collection-list response on the collection screen by parsing it into the activity's
 * collectionJson. When a success list is present, it builds a new TestCollectionAdapter for a
 * non-empty list or shows the empty state with the server's error text. Both the success and
 * failure paths dismiss the activity's progress dialog. A failure also offers a retry through
 * RetryClickListener.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.adapter.TestCollectionAdapter;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.zujuan.collection.CollectionJson;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

class RefreshCollectionCallback extends ResponseCallback {
	final MyCollectionActivity activity;

	RefreshCollectionCallback(MyCollectionActivity activity,
			Context context, PullToRefreshAdapterViewBase pvb) {
		super(context, pvb);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		activity.collectionJson = JsonUtils.getObject(t, CollectionJson.class);
		// With no success list, the screen is left as it was apart from closing the dialog.
		if (activity.collectionJson.getSuccess_response() != null) {
			activity.testList = activity.collectionJson.getSuccess_response();
			if (activity.testList.size() > 0) {
				// 有数据
				if (activity.isNoDataStateShowing()) {
					activity.hideNoDataState();
				}
				activity.listAdapter = new TestCollectionAdapter(activity,
						activity.testList);
			} else {
				// 没有数据
				String msg = activity.collectionJson.getErr_info().replace("\\n", "\n");
				msg = msg.replace("\\t", "\t");
				activity.showNoDataState(msg,
						R.drawable.data_collection);
			}
		}
		activity.progressDialog.dismiss();
	}

	@Override
	public void onFailure(HttpException error, String strMsg) {
		activity.progressDialog.dismiss();
		// The retry listener keeps this callback so that it can reach the activity again.
		activity.showLoadFailed(new RetryClickListener(this));
	}

}
