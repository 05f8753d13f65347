/*
 * Fills OneStudentSubmitHomeworkActivity's shared lists from the answer response, then refreshes
 * the adapter. studentHomeworks is replaced by the parsed results, and for each answer imgLists
 * and hasResourceFlags each get one entry appended.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.zuoyeguanli.HomeworkImageBean;
import com.solteto.teacher.zuoyeguanli.OneStudentAnswerJson;

import java.util.ArrayList;

class OneStudentHomeworkCallback extends ResponseCallback {
   private final OneStudentSubmitHomeworkActivity activity;

   OneStudentHomeworkCallback(OneStudentSubmitHomeworkActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onSuccess(String responseInfo) {
      OneStudentAnswerJson oneStudentAnswerJson = JSON.parseObject(responseInfo, OneStudentAnswerJson.class);
      activity.studentHomeworks = oneStudentAnswerJson.getResults();
      // These lists stay index-aligned, one entry per answer, and the item click handler relies on
      // that when it reads hasResourceFlags at a row position. imgLists and hasResourceFlags are
      // appended to, not cleared, here.
      for (HomeworkImageBean bean : activity.studentHomeworks) {
         ArrayList<String> images = bean.getImgList();
         activity.imgLists.add(images);
         boolean hasResource = (bean.getResource().size() != 0);
         activity.hasResourceFlags.add(hasResource);
      }
      activity.submitAdapter.notifyDataSetChanged();
   }
}
