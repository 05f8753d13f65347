/*
 * Binds each course entry into a row of the month schedule list. Each row gets an avatar loaded
 * through the shared image loader with round options, the start and end times, a name, and a
 * grade-and-subject line. It also gets a bar whose height scales with the course length, and a
 * background and status label chosen by course state. The fragment is kept only to reach its
 * activity for the dp-to-pixel conversion.
 */
package com.solteto.teacher.schedule;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.CourseInfo;
import com.solteto.teacher.school.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class MonthScheduleItemAdapter
    extends BaseListAdapter<CourseInfo> {
    final MonthScheduleFragment fragment;
    MonthScheduleItemAdapter(MonthScheduleFragment fragment, Context context, List list, int i) {
        super(context, list, i);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder viewHolder, CourseInfo courseInfo, int i) {

        ImageView imageView = (ImageView)viewHolder.getView(R.id.header_iv);
        ImageLoader.getInstance().displayImage(courseInfo.getPic(),  imageView, CommonConfig.roundAvatarOptions);

        TextView textView = (TextView)viewHolder.getView(R.id.schedu_tv);
        viewHolder.setText(R.id.begin_tv,  courseInfo.getBeginTime());
        viewHolder.setText(R.id.end_tv,  courseInfo.getEndTime());
        viewHolder.setText(R.id.name_tv, courseInfo.getFull_name());
        viewHolder.setText(R.id.ke_mu_tv, courseInfo.getGrade_name() + "—" +  courseInfo.getSubject_name());
        RelativeLayout relativeLayout = (RelativeLayout)viewHolder.getView(R.id.bg_rl);
        TextView textView1 = (TextView)viewHolder.getView(R.id.state_tv);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // The bar is 80 dp per hour plus a proportional share for minutes, with hours in
        // getTimeHour()[0] and minutes in [1]. For 1 hour 30 minutes: 80 + 80*30/60 = 120 dp. The
        // multiplication runs before the integer division, so minutes are not truncated to zero
        // first.
        int height = 80 * courseInfo.getTimeHour()[0] + 80 *  courseInfo.getTimeHour()[1] / 60;
        layoutParams.height = MonthScheduleFragment.dip2px(fragment.getActivity(), height);
        textView.setLayoutParams(layoutParams);
        // Only states 0 to 3 set a background and a label; any other value leaves both as they
        // already are on the row.
        switch ( courseInfo.getCourse_state()) {
            default:
                break;

            case 0:
                relativeLayout.setBackgroundResource(R.drawable.querenshangke);
                textView1.setText("待确认上课");
                break;

            case 1:
                relativeLayout.setBackgroundResource(R.drawable.daishangke);
                textView1.setText("待上课");
                break;

            case 2:
                relativeLayout.setBackgroundResource(R.drawable.querenkechou);
                textView1.setText("待确认课酬");
                break;

            case 3:
                relativeLayout.setBackgroundResource(R.drawable.yiwancheng);
                textView1.setText("已完成");
                break;
        }
    }

}
