/*
 * Binds each InvitationPersonBean in the supplied list to a row layout. It writes the person's
 * name into R.id.name and the creation time into R.id.date.
 */
package com.solteto.teacher.myinvitation;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class InvitationPersonAdapter extends BaseListAdapter<InvitationPersonBean> {
    final MyInvitationListActivity activity;

    InvitationPersonAdapter(MyInvitationListActivity activity, Context context, List<InvitationPersonBean> mListDatas, int layoutId) {
        super(context, mListDatas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, InvitationPersonBean item, int position) {
        helper.setText(R.id.name, item.getUser_name());
        helper.setText(R.id.date, item.getCreate_time());
    }
}
