/*
 * Click handler that starts MyCollectionActivity, using the held market activity as both the
 * Intent context and the starter.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 打开收藏题目
 */
class OpenCollectionListener implements View.OnClickListener {

	final QuestionsMarketActivity activity;

	OpenCollectionListener(QuestionsMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MyCollectionActivity.class));
	}
	
}
