/*
 * Binds each JobBean to one row of the fragment's homework list. Time, publisher name, job name,
 * submitted and unsubmitted counts, subject and class name go straight into text views. The answer
 * label's text, colour and icon are chosen from the is_pub flag, with colours and drawables read
 * from the fragment's resources.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;
import com.solteto.teacher.zuoyeguanli.JobBean;

import java.util.List;

class ClassRoomJobListAdapter extends BaseListAdapter<JobBean> {

    final ClassRoomJobListFragment fragment;

    ClassRoomJobListAdapter(ClassRoomJobListFragment fragment, Context context, List<JobBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, JobBean baseBean, int pos) {
        holder.setText(R.id.time_tv, baseBean.getTimezone());
        holder.setText(R.id.state_info, baseBean.getPub_name());
        holder.setText(R.id.name_tv, baseBean.getName());
        holder.setText(R.id.commit_tv, baseBean.getConmit());
        holder.setText(R.id.no_commit_tv, baseBean.getUnconmit());
        holder.setText(R.id.subject_name_tv, baseBean.getSubject_name());
        holder.setText(R.id.class_name, baseBean.getClass_name());
        // The answer view is looked up here because, unlike the other fields, it needs colour and
        // icon changes as well as text.
        TextView tvAnswer = (TextView) holder.getView(R.id.answer);
        // Only the exact string "1" selects the unpublished style; any other value, including
        // null, gets the published style, because equals is called on the literal.
        if ("1".equals(baseBean.getIs_pub())) {
            tvAnswer.setTextColor(fragment.getResources().getColor(R.color.sscolor));
            tvAnswer.setText("答案未发布");
            Drawable drawable = fragment.getResources().getDrawable(R.drawable.ic_answer_no);
            // setCompoundDrawables draws within the drawable's bounds, so the bounds are set to
            // its minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAnswer.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvAnswer.setTextColor(fragment.getResources().getColor(R.color.btn_homework_blue));
            Drawable drawable = fragment.getResources().getDrawable(R.drawable.ic_answer_yes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAnswer.setCompoundDrawables(drawable, null, null, null);
            tvAnswer.setText("答案已发布");
        }
    }
}
