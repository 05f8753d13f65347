/*
 * List adapter for the student comment screen: each CoachComment fills its row with the
 * commenter's name, the creation time and the comment text, through the ViewHolder that
 * BaseListAdapter supplies for the layout id.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.school.R;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.coach.CoachComment;

import java.util.List;

class CommentListAdapter
  extends BaseListAdapter<CoachComment>
{
  final StudentCommentActivity activity;

  CommentListAdapter(StudentCommentActivity activity, Context context, List list, int layoutId)
  {
    super(context, list, layoutId);
    this.activity = activity;
  }
  
  public void convert(ViewHolder holder, CoachComment comment, int position)
  {
    holder.setText(R.id.name, comment.getUser_name());
    holder.setText(R.id.time, comment.getCreate_time());
    holder.setText(R.id.ping_yu, comment.getComment_content());
  }
}
