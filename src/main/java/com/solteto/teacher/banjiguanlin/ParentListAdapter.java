/*
 * Binds each parent contact in the NotificParentActivity list to a row and shows only the parent's
 * name. ParentsListCallback fills and refreshes the activity's parent list that this adapter
 * displays. Other contact fields are not shown in the row.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.bean.ParentsMobileBean;
import com.solteto.teacher.school.R;

import java.util.List;

class ParentListAdapter extends BaseListAdapter<ParentsMobileBean.ParentMobileResultsEntity.ParentContactEntity> {

    final NotificParentActivity activity;

    ParentListAdapter(NotificParentActivity activity, Context context, List<ParentsMobileBean.ParentMobileResultsEntity.ParentContactEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, ParentsMobileBean.ParentMobileResultsEntity.ParentContactEntity baseBean, int pos) {
        holder.setText(R.id.parent_name, baseBean.getParent_name());

    }
}
