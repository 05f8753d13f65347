/*
 * Binds StudentInfoBean contacts to rows in the address-book view, showing name, picture, mobile
 * and sex. Each row shows either a joined marker or an add button, depending on isIs_join.
 * ContactAddCallback flips that flag after a successful add and redraws the list.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class ContactStudentAdapter extends BaseListAdapter<StudentInfoBean> {
    final AddStudentByContactsFragment fragment;

    ContactStudentAdapter(AddStudentByContactsFragment addStudentByContactsFragment, Context ctx, List<StudentInfoBean> contacts, int resId) {
        super(ctx, contacts, resId);
        this.fragment = addStudentByContactsFragment;
    }

    public void convert(ViewHolder vh, StudentInfoBean contact, int position) {
        vh.setText(R.id.name, contact.getFull_name());
        vh.setImageByUrl(R.id.iv, contact.getPic());
        vh.setText(R.id.tel, contact.getMobile());
        vh.setText(R.id.sex, contact.getSex());

        View succeView = vh.getView(R.id.add_succeess);
        TextView addView = (TextView) vh.getView(R.id.add_into_class_room);
        // Both views are set in each branch because a row view held by the ViewHolder can be
        // reused for another contact; setting only one view would carry over the previous
        // contact's state.
        if (contact.isIs_join()) {
            succeView.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);
        } else {
        succeView.setVisibility(View.GONE);
        addView.setVisibility(View.VISIBLE);
        }

        // Each bind creates a new listener with this row's position and contact, replacing any
        // listener left from an earlier bind. It is attached even when the button is hidden.
        addView.setOnClickListener(new ContactAddClickListener(this, position, contact));
    }
}
