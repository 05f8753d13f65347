/*
 * Parses the wallet reply into the activity's wallet field and, when it has results, puts the
 * balance text into the balance view. The field is replaced even when parsing yields null, and the
 * shown balance is then left as it was.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.wallet.JsonWallet;
import com.solteto.teacher.utils.JsonUtils;

/**
 * Keeps the wallet reply and shows its balance.
 */
class WalletInfoCallback extends ResponseCallback {

    final WalletActivity activity;

    WalletInfoCallback(WalletActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        activity.wallet = JsonUtils.getObject(content, JsonWallet.class);
        if (activity.wallet != null && activity.wallet.getResults() != null) {
            activity.balanceText.setText(activity.wallet.getResults().getBalance());
        }
    }
}
