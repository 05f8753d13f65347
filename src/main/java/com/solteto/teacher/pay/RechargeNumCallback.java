/*
 * Applies the server's recharge settings to RechargeActivity: up to three preset amounts and the
 * minimum. It then builds the views, which read those fields.
 */
package com.solteto.teacher.pay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class RechargeNumCallback extends ResponseCallback {
    final RechargeActivity activity;

    RechargeNumCallback(RechargeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        RechargeNum rechargeNum = JSON.parseObject(result, RechargeNum.class);

        // Entries 0, 1 and 2 fill fivePrice, tenPrice and twentyPrice; later entries are ignored
        // and missing ones keep their defaults, so [30, 60] gives 30, 60 and the default 200.
        // Entry 0 also becomes currentAmount because initViews checks the first radio before its
        // listener is attached.
        for (int i = 0; i < rechargeNum.getResults().getAmount().size(); i++) {
            switch (i) {
                case 0:
                    activity.fivePrice = rechargeNum.getResults().getAmount().get(i);
                    activity.currentAmount = activity.fivePrice;
                    break;
                case 1:
                    activity.tenPrice = rechargeNum.getResults().getAmount().get(i);
                    break;
                case 2:
                    activity.twentyPrice = rechargeNum.getResults().getAmount().get(i);
                    break;
            }
        }
        activity.minAmount = rechargeNum.getResults().getMin_amount();
        // Must come after the assignments, since initViews writes the prices into the radio
        // labels.
        activity.initViews();
        LogUtils.e("ykl", result);
    }
}
