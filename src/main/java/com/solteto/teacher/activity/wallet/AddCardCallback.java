/*
 * Handles the reply to an add-card lookup. On success it reads a name and a URL from the JSON
 * results and opens AddBankCardActivity for result with request code 2, passing both along with
 * the card number captured at construction. On failure it defers to the base callback and adds a
 * toast for errno 4770.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.model.json.addcard.JsonAddCard;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.JsonUtils;

class AddCardCallback extends ResponseCallback {
    final AddCardActivity activity;
    final String cardNumber;

    AddCardCallback(AddCardActivity a, Context context, String num) {
        super(context);
        activity = a;
        cardNumber = num;
    }

    @Override
    public void onSuccess(String t) {
        JsonAddCard json = JsonUtils.getObject(t, JsonAddCard.class);
        String value = json.getResults().getName();
        String url = json.getResults().getUrl();
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        intent.putExtra("card", cardNumber);
        intent.putExtra("value", value);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onFailure(int errno) {
        super.onFailure(errno);
        // The toast comes after the base onFailure has run, and only errno 4770 adds one.
        if (errno == 4770)
            activity.showToast("您输入的银行卡暂时无法使用。");
    }
}
