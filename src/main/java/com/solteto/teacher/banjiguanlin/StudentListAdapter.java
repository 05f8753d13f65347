/*
 * Binds each class member row on the student list screen with gender, photo, mobile and name. The
 * row's checkbox is shown only while the activity's reloadPending flag is set, which the edit
 * toggle uses to mark selection mode.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class StudentListAdapter extends BaseListAdapter<ClassRoomDetailBean> {
   private final StudentListActivity activity;

   StudentListAdapter(StudentListActivity activity, Context context, List<ClassRoomDetailBean> dates, int layoutId) {
      super(context, dates, layoutId);
      this.activity = activity;
   }

   @Override
   public void convert(ViewHolder holder, ClassRoomDetailBean item, int position) {
      View checkBox = holder.getView(R.id.check);

      holder.setText(R.id.sex, item.getSex());
      holder.setImageByUrl(R.id.iv, item.getPic());
      holder.setText(R.id.tel, item.getMobile());
      holder.setText(R.id.name, item.getFull_name());
      // Both branches set visibility because recycled rows keep their last state. A change to the
      // flag only shows once notifyDataSetChanged redraws the rows.
      if (activity.reloadPending) {
         checkBox.setVisibility(View.VISIBLE);
      } else {
         checkBox.setVisibility(View.GONE);
      }
   }
}
