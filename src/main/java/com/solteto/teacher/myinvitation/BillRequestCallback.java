/*
 * Handles the reply to a monthly bill request started by AccountDetailActivity.loadBill, and
 * writes the parsed bill straight into the activity's views.
 */
package com.solteto.teacher.myinvitation;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.school.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BillRequestCallback extends RequestCallBack<String>
{
    final AccountDetailActivity activity;

    BillRequestCallback(AccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        // fastjson parses the raw response text into BillBeanJson; a missing results object yields
        // null and leaves all views unchanged.
        BillBean billBean = JSON.parseObject(responseInfo.result, BillBeanJson.class).getResults();
        if (billBean != null)
        {
            activity.yearAndMonth.setText(billBean.getBilling_date());
            activity.money.setText(billBean.getIncome()+"元");
            // Unlike onCreate, both branches set the state, so switching from a settled month to
            // an unsettled one also resets the text and icon.
            if(billBean.getIs_settle()==2)
            {
                activity.stateTv.setText("已结");
                activity.stateIv.setBackgroundResource(R.drawable.circle_note_green);
            }
            else
            {
                activity.stateTv.setText("未结");
                activity.stateIv.setBackgroundResource(R.drawable.circle_note_red);
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
