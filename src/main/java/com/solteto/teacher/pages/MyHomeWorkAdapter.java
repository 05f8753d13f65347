/*
 * Binds each homework entry to a row: the title with an optional total score, the assignment and
 * deadline dates, three status strings and the target audience. Every value is read from the
 * activity's homeWorks list at the given position, reached through the load callback, rather than
 * from the item argument. That list and the adapter's data must therefore stay in step.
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

class MyHomeWorkAdapter extends BaseListAdapter<HomeworkListResult.HomeworkItem> {

    final MyHomeWorkLoadCallback callback;

    MyHomeWorkAdapter(MyHomeWorkLoadCallback callback, Context context, List<HomeworkListResult.HomeworkItem> data, int layoutId) {
        super(context, data, layoutId);
        this.callback = callback;
    }

    @Override
    public void convert(ViewHolder viewHolder, HomeworkListResult.HomeworkItem homeWork, final int position) {
        // A score of exactly "0" drops the suffix, and any other string adds it; a score of "100"
        // gives title(总分:100). The score must be non-null for equals to be called.
        if (!callback.activity.homeWorks.get(position).getScore().equals("0")) {
            viewHolder.setText(R.id.title_home_work_list_activity, callback.activity.homeWorks.get(position).getTitle() + "(总分:" + callback.activity.homeWorks.get(position).getScore() + ")");
        } else {
            viewHolder.setText(R.id.title_home_work_list_activity, callback.activity.homeWorks.get(position).getTitle());
        }
        // Times arrive as strings of seconds since the epoch. Multiplying by 1000 gives the
        // milliseconds Date expects, so "1000" becomes 1000000 ms. A non-numeric string makes
        // parseLong throw NumberFormatException.
        viewHolder.setText(R.id.arrange_time_home_work_list_activity, "布置时间:" + DateUtils.dateToShortString(new Date(Long.parseLong(callback.activity.homeWorks.get(position).getCreate_time()) * 1000)));
        viewHolder.setText(R.id.submit_home_work_list_activity, "截止时间:" + DateUtils.dateToShortString(new Date(Long.parseLong(callback.activity.homeWorks.get(position).getSub_time()) * 1000)));
        // The three status values are shown exactly as the server strings, with no label added.
        viewHolder.setText(R.id.is_submit_home_work_list_activity, callback.activity.homeWorks.get(position).getIs_submit());
        viewHolder.setText(R.id.not_submit_home_work_list_activity, callback.activity.homeWorks.get(position).getIs_correct());
        viewHolder.setText(R.id.not_mark_home_work_list_activity, callback.activity.homeWorks.get(position).getCorrect());
        viewHolder.setText(R.id.name_score_home_work_list_activity, "布置对象:" + callback.activity.homeWorks.get(position).getTo_obj());
    }

}
