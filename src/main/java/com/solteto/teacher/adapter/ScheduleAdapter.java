/*
 * Fills one row of a lesson list from a Schedule. It loads the avatar picture, splits the course
 * time into a begin label and an end label, shows the teacher's name and the grade and subject,
 * then picks a background and status text from the course state.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.bean.Schedule;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * The lessons of one day in the week schedule, in the same row layout as the month view.
 */
public class ScheduleAdapter extends BaseListAdapter<Schedule> {

    public ScheduleAdapter(List<Schedule> schedules, Context context) {
        super(context, schedules, R.layout.schdule);
    }

    @Override
    public void convert(ViewHolder holder, Schedule schedule, int position) {
        ImageView headerView = holder.getView(R.id.header_iv);
        ImageLoader.getInstance().displayImage(schedule.getPic(), headerView,
                CommonConfig.roundAvatarOptions);
        // course_time is a "begin-end" range, e.g. "08:00-10:00"; a single time fills begin only.
        String time = schedule.getCourse_time() == null ? "" : schedule.getCourse_time().trim();
        int dash = time.indexOf('-');
        holder.setText(R.id.begin_tv, dash < 0 ? time : time.substring(0, dash).trim());
        holder.setText(R.id.end_tv, dash < 0 ? "" : time.substring(dash + 1).trim());
        holder.setText(R.id.name_tv, schedule.getFull_name());
        // The grade and subject are joined with a dash character into one label.
        holder.setText(R.id.ke_mu_tv, schedule.getGrade_name() + "—" + schedule.getSubject_name());
        RelativeLayout background = holder.getView(R.id.bg_rl);
        TextView stateView = holder.getView(R.id.state_tv);
        // States 0 to 3 each set their own background and status text. Any other state only clears
        // the status text and sets no background.
        switch (schedule.getCourse_state()) {
            case 0:
                background.setBackgroundResource(R.drawable.querenshangke);
                stateView.setText("待确认上课");
                break;
            case 1:
                background.setBackgroundResource(R.drawable.daishangke);
                stateView.setText("待上课");
                break;
            case 2:
                background.setBackgroundResource(R.drawable.querenkechou);
                stateView.setText("待确认课酬");
                break;
            case 3:
                background.setBackgroundResource(R.drawable.yiwancheng);
                stateView.setText("已完成");
                break;
            default:
                stateView.setText("");
                break;
        }
    }
}
