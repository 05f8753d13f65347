/*
 * Pull-to-refresh listener for the comment list where only pulling up acts: it derives the next
 * page from the loaded count and asks the activity to load it.
 */
package com.solteto.teacher.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final StudentCommentActivity activity;

  CommentRefreshListener(StudentCommentActivity activity)
  {
    this.activity = activity;
  }
  
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {}
  
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Integer division: 0 comments gives page 2, 11 gives 3, 22 gives 4.
    this.activity.page = (this.activity.commentList.size() / 11 + 2);
    this.activity.loadComments(this.activity.page);
  }
}
