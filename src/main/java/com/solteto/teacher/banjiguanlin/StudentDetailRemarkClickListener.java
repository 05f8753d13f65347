/*
 * Opens the remark editor for the shown student, passing the value of getClassinfoid as
 * "studentId" along with the current remark. It waits for a result under request code 17, which
 * the activity's result handler must match.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

class StudentDetailRemarkClickListener implements View.OnClickListener {
   private final StudentDetailActivity activity;

   StudentDetailRemarkClickListener(StudentDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent in = new Intent(activity, UpdateRemarkStudentActivity.class);
      in.putExtra("studentId", activity.detailBean.getClassinfoid());
      in.putExtra("remark", activity.detailBean.getS_back());
      activity.startActivityForResult(in, 17);
   }
}
