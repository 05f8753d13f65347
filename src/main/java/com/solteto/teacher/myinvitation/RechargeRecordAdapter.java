/*
 * Renders each recharge record as a row showing the labelled mobile number, the labelled recharge
 * time and the raw money string.
 */
package com.solteto.teacher.myinvitation;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class RechargeRecordAdapter extends BaseListAdapter<RechargeRecordBean> {
    final InvitationPersonDetailActivity activity;

    RechargeRecordAdapter(InvitationPersonDetailActivity activity, Context context, List<RechargeRecordBean> mListDatas, int layoutId) {
        super(context, mListDatas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, RechargeRecordBean item, int position) {
        helper.setText(R.id.tel, "手机号码: " + item.getMobile());
        // The bean's getter has already formatted the time. It returns an empty string when no
        // time is set, so the row shows only the label.
        helper.setText(R.id.time, "充值时间: " + item.getCreate_time());
        helper.setText(R.id.money, item.getMoney());
    }
}
