/*
 * Routes a tap on a student row of ClassRoomStudentListActivity by submission type. A student who
 * has not submitted gets only a toast. A submitted student opens either the corrected paper
 * preview or the single-student submission screen.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.banjiguanlin.OneStudentSubmitHomeworkActivity;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.pages.CorrectedHomeworkDetailPriviewActivity;
import com.solteto.teacher.utils.StringUtils;

 class StudentItemClickListener implements AdapterView.OnItemClickListener {
    final ClassRoomStudentListActivity activity;

    StudentItemClickListener(ClassRoomStudentListActivity activity) {
        this.activity = activity;
    }
    //type:1、未提交  2 已提交
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position-1 maps the tapped row to the students list, so row 1 reads students.get(0). A
        // null type makes this String switch throw NullPointerException.
        switch (activity.students.get(position-1).getType()){
            case "1":
                DialogUtils.showToastAtCenterLong(activity, "该学生还未提交");
                break;
            case "2":
                // Only a correct_status of "2" together with a non-empty paperId opens
                // CorrectedHomeworkDetailPriviewActivity, and that path sends activity.homeId.
                // Every other submitted case opens OneStudentSubmitHomeworkActivity with
                // activity.homeworkId.
                if("2".equals(activity.students.get(position-1).getCorrect_status())){
                    if(!StringUtils.isEmpty(activity.paperId)){
                        Intent intent = new Intent(activity, CorrectedHomeworkDetailPriviewActivity.class);
                        intent.putExtra("homework_id", activity.homeId);
                        intent.putExtra("student_id", activity.students.get(position-1).getUser_id());
                        intent.putExtra("Homework_Name", activity.homeWorkName);
                        // This preview always passes a score of "0".
                        intent.putExtra("Homework_Score", "0");
                        intent.putExtra("submitTime", activity.submitTime);
                        activity.startActivity(intent);
                    }else{
                        OneStudentSubmitHomeworkActivity.show(activity, activity.homeworkId, activity.students.get(position-1).getUser_id(), activity.classId, activity.students.get(position-1).getStudentName());
                    }
                }else{
                    OneStudentSubmitHomeworkActivity.show(activity, activity.homeworkId, activity.students.get(position-1).getUser_id(), activity.classId, activity.students.get(position-1).getStudentName());
                }
                break;
            // Types other than "1" and "2" are ignored.
            default:
                break;
        }
    }
}
