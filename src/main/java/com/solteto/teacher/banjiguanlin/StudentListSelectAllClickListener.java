/*
 * Ticks every row by marking positions 0 to students.size()-1 as checked on the ListView. It never
 * unticks, so a second tap changes nothing.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

class StudentListSelectAllClickListener implements View.OnClickListener {
   private final StudentListActivity activity;

   StudentListSelectAllClickListener(StudentListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      for (int i = 0; i < activity.students.size(); i++) {
         activity.listView.setItemChecked(i, true);
      }
   }
}
