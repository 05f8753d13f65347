/*
 * The fragment's second button acts according to its label. As "添加学生" (add student) it opens the
 * add-student screen with request code 2, delivered to the fragment. As "取消" it leaves selection
 * mode, restores both labels and blue backgrounds, and clears ticks.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.school.R;

class StudentListFragmentActionClickListener implements View.OnClickListener {
   private final StudentListFragment fragment;

   StudentListFragmentActionClickListener(StudentListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      if (fragment.addView.getText().toString().equals("添加学生")) {
         Intent intent = new Intent(fragment.getActivity(), AddStudentActivity.class);
         intent.putExtra("classId", fragment.classId);
         fragment.startActivityForResult(intent, 2);
      }
      // The two checks are separate ifs, but one click cannot match both, because the first branch
      // leaves the label unchanged.
      if (fragment.addView.getText().toString().equals("取消")) {
         fragment.reloadPending = false;
         fragment.addView.setText("添加学生");
         fragment.editView.setText("编辑");
         fragment.editView.setBackgroundResource(R.drawable.bg_btn_common_blue);
         fragment.addView.setBackgroundResource(R.drawable.bg_btn_common_blue);
         fragment.listView.clearChoices();
         fragment.adapter.notifyDataSetChanged();
      }
   }
}
