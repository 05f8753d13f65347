/*
 * Binds one homework row of the list screen: the title with an optional total score, the assigned
 * and due times, three status strings and the target group. Every value is read from the
 * activity's shared homeWorks list by row position.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.HomeworkListResult;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;

import java.util.Date;
import java.util.List;

class HomeWorkAdapter extends BaseListAdapter<HomeworkListResult.HomeworkItem> {
    final MyHomeWorkActivity activity;

    HomeWorkAdapter(MyHomeWorkActivity activity, Context context,List<HomeworkListResult.HomeworkItem> data, int layoutID) {
        super(context, data, layoutID);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, HomeworkListResult.HomeworkItem item, int position) {
        // Rows read activity.homeWorks at position rather than the item argument, so that list
        // must hold at least position+1 entries. A score of exactly "0" shows the title alone;
        // title "Unit 1" with score "100" shows "Unit 1(总分:100)". A null score throws here.
        if (!activity.homeWorks.get(position).getScore().equals("0")) {
            holder.setText(R.id.title_home_work_list_activity,activity.homeWorks.get(position).getTitle() + "(总分:"+ activity.homeWorks.get(position).getScore() + ")");
        } else {
            holder.setText(R.id.title_home_work_list_activity, activity.homeWorks.get(position).getTitle());
        }
        // Both times are strings of whole seconds, and multiplying by 1000 gives the milliseconds
        // Date expects, so "60" becomes 60000 ms. A non-numeric string makes parseLong throw
        // NumberFormatException.
        holder.setText(R.id.arrange_time_home_work_list_activity, "布置时间:"+ DateUtils.dateToShortString(new Date(Long.parseLong(activity.homeWorks.get(position).getCreate_time()) * 1000)));
        holder.setText(R.id.submit_home_work_list_activity, "截止时间:"+ DateUtils.dateToShortString(new Date(Long.parseLong(activity.homeWorks.get(position).getSub_time()) * 1000)));
        holder.setText(R.id.is_submit_home_work_list_activity,activity.homeWorks.get(position).getIs_submit());
        holder.setText(R.id.not_submit_home_work_list_activity,activity.homeWorks.get(position).getIs_correct());
        holder.setText(R.id.not_mark_home_work_list_activity,activity.homeWorks.get(position).getCorrect());
        holder.setText(R.id.name_score_home_work_list_activity, "布置对象:" + activity.homeWorks.get(position).getTo_obj());
    }
}
