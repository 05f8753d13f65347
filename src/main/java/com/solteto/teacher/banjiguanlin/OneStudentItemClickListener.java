/*
 * Opens a tapped answer either in detail view or in correction, choosing by the flag stored at the
 * same position in hasResourceFlags.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;
import android.widget.AdapterView;

class OneStudentItemClickListener implements AdapterView.OnItemClickListener {
   private final OneStudentSubmitHomeworkActivity activity;

   OneStudentItemClickListener(OneStudentSubmitHomeworkActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position must be within hasResourceFlags, which is filled in step with studentHomeworks.
      // true means the answer had resources, so it goes to showDetail.
      if (activity.hasResourceFlags.get(position)) {
         OneStudentSubmitHomeworkActivity.showDetail(activity, position, activity.studentHomeworks, activity.homeworkId, activity.userId);
      } else {
         OneStudentSubmitHomeworkActivity.correctJob(activity, position, activity.studentHomeworks, activity.homeworkId, activity.userId);
      }
   }
}
