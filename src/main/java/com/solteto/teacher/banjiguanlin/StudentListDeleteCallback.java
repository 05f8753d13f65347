/*
 * After the server confirms a delete, removes the deleted beans from the activity's students,
 * clears list selection, sets dataChanged and redraws. If the class is now empty, it also restores
 * the normal toolbar and hides the edit button.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;

import java.util.List;

class StudentListDeleteCallback extends ResponseCallback {
   private final StudentListActivity activity;
   private final List list;

   StudentListDeleteCallback(StudentListActivity activity, Context context, List list) {
      super(context);
      this.activity = activity;
      this.list = list;
   }

   @Override
   public void onSuccess(String responseInfo) {
      for (int i = 0; i < activity.students.size(); i++) {
         // removeAll compares with equals, so list must hold objects equal to entries of students,
         // such as the references the batch listener took from it.
         activity.students.removeAll(list);
      }
      activity.listView.clearChoices();
      activity.dataChanged = true;
      activity.adapter.notifyDataSetChanged();
      if (activity.students.size() == 0) {
         activity.operationLayout.setVisibility(View.VISIBLE);
         activity.editView.setText("编辑");
         activity.editView.setVisibility(View.GONE);
         activity.deleteView.setVisibility(View.GONE);
         activity.titleBackIcon.setVisibility(View.VISIBLE);
         activity.selectAllView.setVisibility(View.GONE);
         activity.addView.setVisibility(View.VISIBLE);
         activity.arrangeView.setText("布置作业");
      }
   }
}
