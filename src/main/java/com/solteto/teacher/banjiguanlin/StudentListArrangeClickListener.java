/*
 * One button serves two roles, switched by its label. While it reads "取消" (cancel), a tap ends
 * selection mode and restores the normal toolbar. Otherwise it opens the homework-assignment
 * screen for this one class, or shows a centred toast asking to add students first when the class
 * has none.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.zuoyeguanli.ArrangeHomeWorkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class StudentListArrangeClickListener implements View.OnClickListener {
   private final StudentListActivity activity;

   StudentListArrangeClickListener(StudentListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The label acts as the mode flag here, so the texts set by the edit toggle and by this
      // listener must stay identical.
      if ("取消".equals(activity.arrangeView.getText().toString())) {
         activity.operationLayout.setVisibility(View.VISIBLE);
         activity.arrangeView.setText("布置作业");
         activity.reloadPending = false;
         activity.titleBackIcon.setVisibility(View.VISIBLE);
         activity.selectAllView.setVisibility(View.GONE);
         activity.addView.setVisibility(View.VISIBLE);
         activity.deleteView.setVisibility(View.GONE);
         // Clearing choices before the refresh drops any ticks made in selection mode, so they do
         // not carry over to the next time it is entered.
         activity.listView.clearChoices();
         activity.adapter.notifyDataSetChanged();
      } else {
         if (activity.students.size() == 0)
            DialogUtils.showToastAtCenter(activity, "请先给该班添加学生");
         else {
            Intent in = new Intent(activity, ArrangeHomeWorkActivity.class);
            // The assignment screen receives a list of classes in a Bundle under "gradeList" and a
            // JSON string of ids. Here both hold only this class; for example, classId "12" yields
            // {"class_id":"12"}.
            ArrayList<ClassRoomBean> classBeanList = new ArrayList<>();
            ClassRoomBean arrangeClassBean = new ClassRoomBean();
            classBeanList.add(arrangeClassBean);
            arrangeClassBean.setId(activity.classId);
            arrangeClassBean.setClass_name(activity.className);
            Map<String, String> hash = new HashMap<>();
            hash.put("class_id", activity.classId);
            String classIdJsons = JSON.toJSONString(hash);
            Bundle bundle = new Bundle();
            bundle.putSerializable("gradeList", classBeanList);
            in.putExtra("gradeList", bundle);
            in.putExtra("classIdJsons", classIdJsons);
            activity.startActivity(in);
         }
      }
   }
}
