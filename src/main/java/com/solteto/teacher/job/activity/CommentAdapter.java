/*
 * Binds each comment item of the student evaluation list to the row layout given by resId, showing
 * only its learn_comment text; the base list adapter holds the items and calls convert for each
 * row.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.job.bean.CommentListBean;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 学生点评列表适配器。
 */
class CommentAdapter extends BaseListAdapter<CommentListBean.CommentItem> {

    /**
     * Activity that created the adapter, kept as a field.
     */
    final EvaluateTheStudentActivity evaluateActivity;

    CommentAdapter(EvaluateTheStudentActivity activity,
                   Context context,
                   List<CommentListBean.CommentItem> items,
                   int resId) {
        super(context, items, resId);
        this.evaluateActivity = activity;
    }

    @Override
    public void convert(ViewHolder holder, CommentListBean.CommentItem item, int position) {
        holder.setText(R.id.text_show_content, item.getLearn_comment());
    }
}
