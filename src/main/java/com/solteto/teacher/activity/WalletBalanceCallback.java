/*
 * Handles the reply to the wallet balance request. It parses the JSON, keeps the balance on the
 * payment screen in the balance field and shows the same value in balanceText, so both stay the
 * same after each reply.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.wallet.JsonWallet;
import com.solteto.teacher.utils.JsonUtils;

class WalletBalanceCallback extends ResponseCallback {
    final PayCollectionActivity activity;

    WalletBalanceCallback(PayCollectionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onSuccess(String str) {
        JsonWallet json = JsonUtils.getObject(str, JsonWallet.class);
        activity.balance = json.getResults().getBalance();
        activity.balanceText.setText(activity.balance);
    }
}
