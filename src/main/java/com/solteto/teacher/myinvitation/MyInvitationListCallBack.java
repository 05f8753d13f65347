/*
 * Processes one page of the invitation list response. It records the user's invite code and
 * appends the invited persons to the activity's shared list, then redraws the adapter. On page 1
 * only, it also shows the current month's bill panel. Both success and failure end the
 * pull-to-refresh spinner so another pull can start.
 */
package com.solteto.teacher.myinvitation;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class MyInvitationListCallBack extends ResponseCallback {
    final MyInvitationListActivity activity;
    final int page;

    MyInvitationListCallBack(MyInvitationListActivity activity, Context context, PullToRefreshAdapterViewBase listView, int page) {
        super(context, listView);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(String s) {
        MyInvitationPageBeanJson json = JSON.parseObject(s, MyInvitationPageBeanJson.class);
        MyInvitationPageBean pageBean = json.getResults();
        // Overwritten by every page, so it always holds the code from the latest response.
        activity.searchKeyword = pageBean.getInvite_code();
        List<InvitationPersonBean> lists = pageBean.getInvitation();
        if (lists != null) {
            // Rows are appended and never cleared here, which lets the refresh listener derive the
            // next page number from the list size.
            activity.invitationPersons.addAll(lists);
            activity.adapter.notifyDataSetChanged();
        }
        // The bill summary is taken only from the first page; bills on later pages are ignored.
        if (page == 1) {
            //第一页
            BillBean bill = pageBean.getBill();
            if (bill != null) {
                activity.bill = bill;
                activity.currentMonthBill.setVisibility(View.VISIBLE);
                activity.yearAndMonth.setText(bill.getBilling_date());
                // For example, an income of "12.5" is shown as "收入12.5元".
                activity.money.setText("收入" + bill.getIncome() + "元");
            }
        }
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.listView.onRefreshComplete();
    }
}
