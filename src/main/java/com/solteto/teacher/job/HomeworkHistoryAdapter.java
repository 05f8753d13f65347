/*
 * Binds each correction-history entry to a list row: student name, creation time, subject, the
 * student's note and the first topic image. A non-empty note is stored as a view tag and shown in
 * full by NoteClickListener when tapped. An empty note shows a placeholder and gets a listener
 * that does nothing.
 */
package com.solteto.teacher.job;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.job.bean.HomeworkHistoryBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class HomeworkHistoryAdapter extends BaseListAdapter<HomeworkHistoryBean.ResultsEntity> {
    HomeworkHistoryFragment fragment;

    /**
     * The fragment is kept so that note dialogs can use its context.
     */
    HomeworkHistoryAdapter(HomeworkHistoryFragment fragment,Context context, List<HomeworkHistoryBean.ResultsEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        this.fragment=fragment;
    }

    @Override
    public void convert(ViewHolder holder, final HomeworkHistoryBean.ResultsEntity resultsEntity, int position) {
        holder.setText(R.id.name_tv, resultsEntity.getUser_name());
        holder.setText(R.id.create_time_tv, resultsEntity.getCreate_time());
        holder.setText(R.id.subject_name_tv, resultsEntity.getSubject_name());
        // Rows are recycled, so both branches below set the text and the listener, replacing
        // whatever a previous row left.
        final TextView noteTv = (TextView) holder.getView(R.id.tv_desc_student);
        if (!StringUtils.isEmpty(resultsEntity.getNote())) {
            // The tag key is the view's own id, which NoteClickListener reads back.
            noteTv.setTag(R.id.tv_desc_student, resultsEntity.getNote());
            holder.setText(R.id.tv_desc_student, "学生留言:  " + resultsEntity.getNote());
            noteTv.setOnClickListener(new NoteClickListener(this));
        } else {
            noteTv.setText("学生留言:  无");
            noteTv.setOnClickListener(new EmptyClickListener(this));
        }
        ImageView topicIv = (ImageView) holder.getView(R.id.iv);
        // Only the first image is shown, so each entry needs at least one image entry.
        ImageLoader.getInstance().displayImage(resultsEntity.getImg_url().get(0).getImg_url(), topicIv, CommonConfig.avatarImageOptions);
        TextView opTv = (TextView) holder.getView(R.id.jie_dan_tv);
        // The operation button is always hidden in history rows, though the entry is still
        // attached as its tag.
        opTv.setVisibility(View.GONE);
        opTv.setTag(R.id.jie_dan_tv, resultsEntity);
    }



}
