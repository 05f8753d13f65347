/*
 * Binds each StudentHomeworkBean to a row showing an avatar from its picture URL, the student's
 * name and the status text. The colours of the status icon and text are chosen from type and
 * correct_status.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class StudentListAdapter extends BaseListAdapter<StudentHomeworkBean> {
    final ClassRoomStudentListActivity activity;

    StudentListAdapter(ClassRoomStudentListActivity activity, Context context, List items, int layout) {
        super(context, items, layout);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, StudentHomeworkBean item, int position) {
        holder.setImageByUrl(R.id.iv,item.getPic());
        holder.setText(R.id.name,item.getStudentName());
        holder.setText(R.id.state_info,item.getType_name());
        TextView stateInfoView = holder.getView(R.id.state_info);
        TextView stateIconView = holder.getView(R.id.state_ic);
        // Type "1" shows a gray icon with hint-coloured text. Type "2" with a correct_status of
        // "2" shows the theme icon with sky-blue text, and any other type "2" row shows a green
        // icon with integralColor text.
        switch (item.getType()){
            case "1" ://未提交   2提交
                stateIconView.setBackgroundResource(R.drawable.circle_note_gray);
                stateInfoView.setTextColor(activity.getResources().getColor(R.color.txt_hint_color));
                break;
            case "2" :
                if("2".equals(item.getCorrect_status())){
                    stateIconView.setBackgroundResource(R.drawable.circle_note_theme);
                    stateInfoView.setTextColor(activity.getResources().getColor(R.color.theme_blue_sky));
                }else{
                    stateIconView.setBackgroundResource(R.drawable.circle_note_green);
                    stateInfoView.setTextColor(activity.getResources().getColor(R.color.integralColor));
                }
                break;
            // For any other type, the icon background and text colour are not set here.
            default:
                break;
        }
    }
}
