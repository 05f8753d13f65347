/*
 * Launches the add-student screen for the activity's current class, passing its classId. The
 * result comes back under request code 2, which the activity's result handling must check for.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

class StudentListAddClickListener implements View.OnClickListener {
   private final StudentListActivity activity;

   StudentListAddClickListener(StudentListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(activity, AddStudentActivity.class);
      intent.putExtra("classId", activity.classId);
      activity.startActivityForResult(intent, 2);
   }
}
