/*
 * Handles the first statement request: it parses the records, replaces the activity's list and
 * adapter, and shows either the empty view or the list. parseRecords is shared with the paging
 * callback, so both read a page the same way. On failure only the loading dialog is closed and the
 * list is left as it was.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.balance.BalanceRecord;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the statement: sets up the list, or shows the empty view when there is nothing.
 */
class PaymentListCallback extends ResponseCallback {

    final StatementActivity activity;

    PaymentListCallback(StatementActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The records of a statement page ("results" is the list).
     */
    static List<BalanceRecord> parseRecords(String content) {
        // The reply is parsed twice: first as an object to pull out the results field as a string,
        // then that string as an array of records. A null array becomes an empty list, so callers
        // can call isEmpty and addAll on the result.
        List<BalanceRecord> records = JSON.parseArray(JSON.parseObject(content).getString("results"),
                BalanceRecord.class);
        return records == null ? new ArrayList<BalanceRecord>() : records;
    }

    @Override
    public void onSuccess(String content) {
        activity.loadingDialog.dismiss();
        activity.records = parseRecords(content);
        // The adapter wraps the same list object that activity.records holds, so later changes to
        // that list appear after notifyDataSetChanged.
        activity.adapter = new StatementAdapter(activity, activity.records, R.layout.adapter_statement);
        activity.listView.setAdapter(activity.adapter);
        if (activity.records.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void no_success() {
        activity.loadingDialog.dismiss();
    }
}
