/*
 * Handles the server reply listing one student's submitted homework answers. A single answer opens
 * straight into detail or correction through static helpers on OneStudentSubmitHomeworkActivity,
 * chosen by whether that answer has resources. Zero answers, or more than one, instead launch
 * OneStudentSubmitHomeworkActivity with the raw response and the identifiers in extras, so that
 * screen can render the list itself.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.zuoyeguanli.HomeworkImageBean;
import com.solteto.teacher.zuoyeguanli.OneStudentAnswerJson;

import java.util.ArrayList;
import java.util.List;

final class HomeworkResultCallback extends ResponseCallback {
   private final Activity activity;
   private final String homeworkId;
   private final String userId;
   private final String classId;
   private final String studentName;

   HomeworkResultCallback(Context context, Activity activity, String homeworkId, String userId,
                                 String classId, String studentName) {
      super(context);
      this.activity = activity;
      this.homeworkId = homeworkId;
      this.userId = userId;
      this.classId = classId;
      this.studentName = studentName;
   }

   @Override
   public void onSuccess(String responseInfo) {
      OneStudentAnswerJson oneStudentAnswerJson = JSON.parseObject(responseInfo, OneStudentAnswerJson.class);
      List<HomeworkImageBean> studentHomeworks = oneStudentAnswerJson.getResults();
      List<Boolean> hasResourceFlags = new ArrayList<>();

      // With exactly one answer, index 0 is the only valid position, so get(0) reads that answer's
      // flag. For example, an answer whose resource list has 2 entries goes to showDetail, and one
      // with 0 entries goes to correctJob.
      if (studentHomeworks.size() == 1) {
         List<ArrayList<String>> imgLists = new ArrayList<>();
         for (HomeworkImageBean bean : studentHomeworks) {
            ArrayList<String> images = bean.getImgList();
            imgLists.add(images);
            // getResource() must return a list here; an empty list counts as having no attached
            // resources.
            boolean hasResource = (bean.getResource().size() != 0);
            hasResourceFlags.add(hasResource);
         }
         if (hasResourceFlags.get(0)) {
            OneStudentSubmitHomeworkActivity.showDetail(activity, 0, studentHomeworks, homeworkId, userId);
         } else {
            OneStudentSubmitHomeworkActivity.correctJob(activity, 0, studentHomeworks, homeworkId, userId);
         }
      } else {
         Intent intentToSubmitDetail = new Intent(activity, OneStudentSubmitHomeworkActivity.class);
         intentToSubmitDetail.putExtra("homework_id", homeworkId);
         intentToSubmitDetail.putExtra("user_id", userId);
         intentToSubmitDetail.putExtra("class_id", classId);
         intentToSubmitDetail.putExtra("studentName", studentName);
         // The full response string is forwarded so the launched screen receives the answers as
         // returned. 10 is the request code that the caller's result handler must match.
         intentToSubmitDetail.putExtra("resultString", responseInfo);
         activity.startActivityForResult(intentToSubmitDetail, 10);
      }
   }
}
