/*
 * Lets the teacher preview the homework from ClassRoomStudentListActivity. A homework with a paper
 * opens PagerPriviewActivity directly; otherwise the answer is fetched and AnswerDetailCallback
 * opens HomeworkInfoActivity.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.pages.PagerPriviewActivity;
import com.solteto.teacher.utils.StringUtils;

/**
 * [老师登陆查看自己作业]
 *
 */

 class PreviewClickListener implements View.OnClickListener {
    final ClassRoomStudentListActivity activity;

    PreviewClickListener(ClassRoomStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-empty paperId selects the paper preview, which gets ScoreSet "0" plus the deadline
        // and the homework name.
        if(!StringUtils.isEmpty(activity.paperId)){
            Intent intent = new Intent(activity, PagerPriviewActivity.class);
            intent.putExtra("ScoreSet", "0");
            intent.putExtra("PagerId", activity.paperId);
            intent.putExtra("deadLine", activity.submitTime);
            intent.putExtra("Name",activity.homeWorkName);
            activity.startActivity(intent);
        }else{
            HomeworkApi.getAnswer(activity.homeworkId,new AnswerDetailCallback(this,activity));
        }
    }

}
