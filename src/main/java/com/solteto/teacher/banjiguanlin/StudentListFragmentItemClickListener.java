/*
 * Records the tapped row's activated state in checkedItems. Outside selection mode it also
 * remembers the position and opens that student's detail screen with request code 17, so the
 * result returns to the fragment.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StudentListFragmentItemClickListener implements AdapterView.OnItemClickListener {
   private final StudentListFragment fragment;

   StudentListFragmentItemClickListener(StudentListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      boolean isSelect = view.isActivated();
      fragment.checkedItems.put(position, isSelect);
      if (!fragment.reloadPending) {
         fragment.selectedPosition = position;
         Intent intent = new Intent(fragment.getActivity(), StudentDetailActivity.class);
         // selectedPosition is saved before launching, so it still holds this row when the detail
         // result arrives.
         intent.putExtra("ClassRoomDetailBean", (Serializable) fragment.students.get(position));
         fragment.startActivityForResult(intent, 17);
      }
   }
}
