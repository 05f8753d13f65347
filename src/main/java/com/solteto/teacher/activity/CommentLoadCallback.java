/*
 * Handles a page of comments for StudentCommentActivity and updates its shared list, adapter and
 * pull-to-refresh view. Mode 1 replaces the list; any other mode appends to it.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.coach.CommentJson;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;

class CommentLoadCallback
  extends ResponseCallback
{
  final StudentCommentActivity activity;
  final int mode;

  CommentLoadCallback(StudentCommentActivity activity, Context context, int mode)
  {
    super(context);
    this.activity = activity;
    this.mode = mode;
  }
  
  public void onFailure(int code, String message)
  {
    super.onFailure(code, message);
    // Called on failure as on success, so a failed request still stops the pull indicator.
    this.activity.listView.onRefreshComplete();
  }
  
  public void onSuccess(String response)
  {
    if (this.mode == 1) {
      this.activity.commentList.clear();
    }
    CommentJson commentJson = JSON.parseObject(response, CommentJson.class);
    this.activity.commentList.addAll(commentJson.getResults());
    if (commentJson.getResults().size() < 11) {}
    // Only a non-refresh load reports the end: in mode 2, 7 results show the toast, while 10 or
    // more do not.
    if ((this.mode != 1) && (commentJson.getResults().size() < 10)) {
      DialogUtils.showToastAtCenter(this.activity, "没有更多评论了！");
    }
    this.activity.adapter.notifyDataSetChanged();
    this.activity.listView.onRefreshComplete();
  }
}
