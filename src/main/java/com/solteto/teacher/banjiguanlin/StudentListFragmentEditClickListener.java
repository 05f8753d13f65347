/*
 * One button both enters selection mode and deletes, chosen by its label. As "编辑" (edit) it sets
 * reloadPending, relabels itself "删除" (delete) in red, turns the other button grey as "取消" and
 * clears ticks. As "删除" it gathers the ticked students and their ids and passes them to the
 * fragment's deleteStudents.
 */
package com.solteto.teacher.banjiguanlin;

import android.util.SparseBooleanArray;
import android.view.View;

import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

class StudentListFragmentEditClickListener implements View.OnClickListener {
   private final StudentListFragment fragment;

   StudentListFragmentEditClickListener(StudentListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      if (fragment.editView.getText().toString().equals("编辑")) {
         fragment.reloadPending = true;
         fragment.editView.setText("删除");
         fragment.editView.setBackgroundResource(R.drawable.bg_btn_common_red);
         fragment.addView.setBackgroundResource(R.drawable.bg_btn_common_gray);
         fragment.addView.setText("取消");
         fragment.listView.clearChoices();
         fragment.adapter.notifyDataSetChanged();
      } else if (fragment.editView.getText().toString().equals("删除")) {
         List<ClassRoomDetailBean> deleteList = new ArrayList<>();
         SparseBooleanArray checkedList = fragment.listView.getCheckedItemPositions();
         String deleteIds = "";
         // Only positions whose checked value is true are taken, and ids are joined by commas with
         // none leading; for example, ticked rows 1 and 3 give "id1,id3". With nothing ticked,
         // deleteStudents receives an empty list and "".
         for (int i = 0; i < checkedList.size(); i++) {
            int key = checkedList.keyAt(i);
            if (checkedList.get(key)) {
               deleteList.add(fragment.students.get(key));
               if ("".equals(deleteIds)) {
                  deleteIds = fragment.students.get(key).getClassinfoid();
               } else {
                  deleteIds += "," + fragment.students.get(key).getClassinfoid();
               }
            }
         }
         fragment.deleteStudents(deleteList, deleteIds);
      }
   }
}
