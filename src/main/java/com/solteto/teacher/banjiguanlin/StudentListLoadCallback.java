/*
 * Applies the loaded class roster to the student list activity. A non-empty result replaces
 * students in place and shows the edit and add buttons. A null or empty result hides the edit
 * button and resets its label. Both paths show the back icon and hide select-all and delete; the
 * ListView itself is handed to the base callback.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;

import java.util.List;

class StudentListLoadCallback extends ResponseCallback {
   private final StudentListActivity activity;

   StudentListLoadCallback(StudentListActivity activity, Context context, ListView listView) {
      super(context, listView);
      this.activity = activity;
   }

   @Override
   public void onSuccess(String responseInfo) {
      ClassRoomDetailJson json = JSON.parseObject(responseInfo, ClassRoomDetailJson.class);
      List<ClassRoomDetailBean> loads = json.getResults().getClassStu();
      // On a null or empty result, students is not cleared, so the adapter keeps the rows it
      // already showed.
      if (loads != null && loads.size() != 0) {
         activity.students.clear();
         activity.students.addAll(loads);
         activity.adapter.notifyDataSetChanged();
         activity.editView.setVisibility(View.VISIBLE);
         activity.addView.setVisibility(View.VISIBLE);
         activity.deleteView.setVisibility(View.GONE);
         activity.titleBackIcon.setVisibility(View.VISIBLE);
         activity.selectAllView.setVisibility(View.GONE);
      } else {
         activity.editView.setVisibility(View.GONE);
         activity.editView.setText("编辑");
         activity.titleBackIcon.setVisibility(View.VISIBLE);
         activity.selectAllView.setVisibility(View.GONE);
         activity.addView.setVisibility(View.VISIBLE);
         activity.deleteView.setVisibility(View.GONE);
      }
   }
}
