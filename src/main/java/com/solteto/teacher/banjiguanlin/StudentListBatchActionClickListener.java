/*
 * Collects the students ticked in the list and hands them to the activity's deleteStudents,
 * together with a comma-joined string of their getClassinfoid values.
 */
package com.solteto.teacher.banjiguanlin;

import android.util.SparseBooleanArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class StudentListBatchActionClickListener implements View.OnClickListener {
   private final StudentListActivity activity;

   StudentListBatchActionClickListener(StudentListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      List<ClassRoomDetailBean> deleteList = new ArrayList<>();
      SparseBooleanArray checkedList = activity.listView.getCheckedItemPositions();
      String deleteIds = "";
      // getCheckedItemPositions can keep positions whose value is false after unticking, so each
      // entry is tested. Ticked positions 0 and 2 give "idA,idB" with no leading comma. With
      // nothing ticked, deleteStudents gets an empty list and "".
      for (int i = 0; i < checkedList.size(); i++) {
         int key = checkedList.keyAt(i);
         if (checkedList.get(key)) {
            deleteList.add(activity.students.get(key));
            if ("".equals(deleteIds)) {
               deleteIds = activity.students.get(key).getClassinfoid();
            } else {
               deleteIds += "," + activity.students.get(key).getClassinfoid();
            }
         }
      }
      activity.deleteStudents(deleteList, deleteIds);
   }
}
