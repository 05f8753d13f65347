/*
 * Handles a click on the comments entry of MyCoachActivity: a comment count of zero shows a
 * centered toast, any other count opens StudentCommentActivity without extras.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

/** 
 * @Description: 学员评论
 */ 
class CommentClickListener implements View.OnClickListener {
	final MyCoachActivity activity;
	CommentClickListener(MyCoachActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.coachInfo.getComment_count()==0) {
			DialogUtils.showToastAtCenter(activity, "还没有对您的评论");
		}else {
			Intent intent=new Intent(activity,StudentCommentActivity.class);
			activity.startActivity(intent);
		}
	}

}
