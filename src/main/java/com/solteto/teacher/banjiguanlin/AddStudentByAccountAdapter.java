/*
 * Binds each search-result student row with name, photo, account name and gender text. It then
 * shows either a joined marker or an add-to-class button, depending on whether the student is
 * already in the class.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class AddStudentByAccountAdapter extends BaseListAdapter<SearchStudentBean> {
   final AddStudentByAccountFragment fragment;

   AddStudentByAccountAdapter(AddStudentByAccountFragment fragment, Context context, List<SearchStudentBean> dates, int layoutId) {
      super(context, dates, layoutId);
      this.fragment = fragment;
   }

   @Override
   public void convert(ViewHolder holder, final SearchStudentBean item, final int position) {
      holder.setText(R.id.name, item.getFull_name());
      holder.setImageByUrl(R.id.iv, item.getPic());
      holder.setText(R.id.tel, item.getName());
      holder.setText(R.id.sex, item.getType());
      View success = holder.getView(R.id.add_succeess);
      TextView addInto = (TextView) holder.getView(R.id.add_into_class_room);
      // Exactly one of the two views ends up visible. Both branches set both views because rows
      // are recycled and would otherwise keep the previous student's state.
      if (item.isIs_join()) {
         success.setVisibility(View.VISIBLE);
         addInto.setVisibility(View.GONE);
      } else {
         success.setVisibility(View.GONE);
         addInto.setVisibility(View.VISIBLE);
      }
      // A new listener is attached on every bind so it carries this row's current position and
      // item rather than those of a recycled row.
      addInto.setOnClickListener(new AccountStudentAddClickListener(this, position, item));
   }
}
