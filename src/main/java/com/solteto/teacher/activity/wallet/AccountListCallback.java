/*
 * Handles the reply for the bound withdrawal account by writing into the activity's fields.
 * hasPayPass is set first from the cached pay password. Then either the card id and type are
 * filled in and the card row is shown, or both are cleared and the add-card row is shown.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.bankcard.JsonBankCard;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.StringUtils;

/**
 * Shows the card money is withdrawn to, or the "add a card" row when none is bound, and notes
 * whether a pay password is set.
 */
class AccountListCallback extends ResponseCallback {

    final WithdrawalsActivity activity;

    AccountListCallback(WithdrawalsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        // Stored as 0 or 1 rather than a boolean; an empty cached pay password means none is set.
        activity.hasPayPass = StringUtils.isEmpty(MyApplication.getPay_pass()) ? 0 : 1;
        JsonBankCard json = JsonUtils.getObject(content, JsonBankCard.class);
        JsonBankCard.BankCard card = json == null ? null : json.getResults();
        // A reply that does not parse, has no results or has an empty account counts as no card,
        // and cardId is cleared so that a card from an earlier reply does not linger.
        if (card == null || StringUtils.isEmpty(card.getAccount())) {
            activity.cardId = null;
            activity.accountType = null;
            activity.noCardLayout.setVisibility(View.VISIBLE);
            activity.allAmountLayout.setVisibility(View.GONE);
            return;
        }
        activity.cardId = card.getAccount();
        activity.accountType = card.getAccount_type();
        String number = card.getAccount();
        // e.g. "工商银行 储蓄卡 (尾号6789)"
        String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
        activity.cardNameView.setText(StringUtils.nullStrToEmpty(card.getAccount_type()) + " (尾号" + tail + ")");
        activity.noCardLayout.setVisibility(View.GONE);
        activity.allAmountLayout.setVisibility(View.VISIBLE);
    }
}
