/*
 * Records the tapped row's activated state in checkedItems. Outside selection mode it also saves
 * the position and opens that student's detail screen with request code 17, which the activity's
 * result handler must match. While reloadPending is set, a tap only updates checkedItems.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StudentListItemClickListener implements AdapterView.OnItemClickListener {
   private final StudentListActivity activity;

   StudentListItemClickListener(StudentListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      boolean isSelect = view.isActivated();
      activity.checkedItems.put(position, isSelect);
      if (!activity.reloadPending) {
         activity.selectedPosition = position;
         Intent intent = new Intent(activity, StudentDetailActivity.class);
         intent.putExtra("ClassRoomDetailBean", (Serializable) activity.students.get(position));
         activity.startActivityForResult(intent, 17);
      }
   }
}
