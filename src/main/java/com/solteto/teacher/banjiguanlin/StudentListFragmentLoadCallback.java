/*
 * Applies the loaded class roster to the fragment. A non-empty list replaces students in place and
 * shows the edit and add buttons. A null or empty list hides edit and resets both labels, leaving
 * students as it was.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;

import java.util.List;

class StudentListFragmentLoadCallback extends ResponseCallback {
   private final StudentListFragment fragment;

   StudentListFragmentLoadCallback(StudentListFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(String responseInfo) {
      ClassRoomDetailJson json = JSON.parseObject(responseInfo, ClassRoomDetailJson.class);
      List<ClassRoomDetailBean> loads = json.getResults().getClassStu();
      fragment.adapter.notifyDataSetChanged();
      // A null result and an empty result are treated alike; both take the else branch.
      if (loads != null && loads.size() != 0) {
         fragment.students.clear();
         fragment.students.addAll(loads);
         fragment.adapter.notifyDataSetChanged();
         fragment.editView.setVisibility(View.VISIBLE);
         fragment.addView.setVisibility(View.VISIBLE);
         fragment.deleteView.setVisibility(View.GONE);
         fragment.addView.setText("添加学生");
      } else {
         fragment.editView.setVisibility(View.GONE);
         fragment.editView.setText("编辑");
         fragment.addView.setText("添加学生");
         fragment.addView.setVisibility(View.VISIBLE);
         fragment.deleteView.setVisibility(View.GONE);
      }
   }

   /**
    * Only the tips text changes here, set to the message passed in by the base callback.
    */
   @Override
   public void listEmpty(String errmsg) {
      fragment.tipsView.setText(errmsg);
   }
}
