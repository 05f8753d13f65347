/*
 * Binds each class member row in the fragment with gender, photo, mobile and name. The row's
 * checkbox is shown only while the fragment's reloadPending flag is set during selection mode.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class StudentListFragmentAdapter extends BaseListAdapter<ClassRoomDetailBean> {
   private final StudentListFragment fragment;

   StudentListFragmentAdapter(StudentListFragment fragment, Context context, List<ClassRoomDetailBean> dates, int layoutId) {
      super(context, dates, layoutId);
      this.fragment = fragment;
   }

   @Override
   public void convert(ViewHolder holder, ClassRoomDetailBean item, int position) {
      View checkBox = holder.getView(R.id.check);

      holder.setText(R.id.sex, item.getSex());
      holder.setImageByUrl(R.id.iv, item.getPic());
      holder.setText(R.id.tel, item.getMobile());
      holder.setText(R.id.name, item.getFull_name());
      // Both visibilities are set explicitly because rows are recycled. A change to the flag only
      // shows once the fragment calls notifyDataSetChanged.
      if (fragment.reloadPending) {
         checkBox.setVisibility(View.VISIBLE);
      } else {
         checkBox.setVisibility(View.GONE);
      }
   }
}
