/*
 * Appends one page of recharge records to the detail activity's shared list, redraws the adapter
 * and ends the pull-to-refresh spinner.
 */
package com.solteto.teacher.myinvitation;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class RechargeListCallBack extends RequestCallBack<String> {
    final InvitationPersonDetailActivity activity;

    RechargeListCallBack(InvitationPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        InvitationRechargeListJson json = JSON.parseObject(responseInfo.result, InvitationRechargeListJson.class);
        List<RechargeRecordBean> lists = json.getResults();
        // A missing results list leaves the records unchanged, but the adapter is still notified
        // and the refresh still completed.
        if (lists != null) {
            activity.recharges.addAll(lists);
        }
        activity.adapter.notifyDataSetChanged();
        activity.lv.onRefreshComplete();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Only the spinner is stopped, so the user can pull again to retry the same page.
        activity.lv.onRefreshComplete();
    }
}
