/*
 * Handles a pulled page of the statement and merges it into the activity's records list, creating
 * that list and its adapter if no first load did. The refresh indicator is ended first, on success
 * and on failure alike. The page counter is only changed here by stepping it back when an appended
 * page comes back empty.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.balance.BalanceRecord;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pulled page of the statement: action 1 (pull down) replaces the list with page 1, action 2
 * (pull up) appends the next page.
 */
class PaymentPageCallback extends ResponseCallback {

    final StatementActivity activity;
    final int action;

    PaymentPageCallback(StatementActivity activity, Context context, int action) {
        super(context);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(String content) {
        activity.listView.onRefreshComplete();
        List<BalanceRecord> page = PaymentListCallback.parseRecords(content);
        // records and adapter can still be null if the first-page request failed, so both are
        // created here; the adapter wraps the same list that is then cleared or appended to.
        if (activity.records == null) {
            activity.records = new ArrayList<BalanceRecord>();
        }
        if (activity.adapter == null) {
            activity.adapter = new StatementAdapter(activity, activity.records, R.layout.adapter_statement);
            activity.listView.setAdapter(activity.adapter);
        }
        // Any action other than 1 is treated as an append.
        if (action == 1) {
            activity.records.clear();
            activity.records.addAll(page);
        } else {
            if (page.isEmpty()) {
                // Nothing more: the page number goes back, so the next pull asks again.
                activity.page--;
                LogUtils.showToastForever(activity, "没有更多数据");
                // Returning early leaves the list, the adapter and the empty view as they were.
                return;
            }
            activity.records.addAll(page);
        }
        activity.adapter.notifyDataSetChanged();
        // For example, pulling down to an empty page 1 shows the empty view, while an append can
        // never empty the list because only a non-empty page gets this far.
        boolean empty = activity.records.isEmpty();
        activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void no_success() {
        activity.listView.onRefreshComplete();
    }
}
