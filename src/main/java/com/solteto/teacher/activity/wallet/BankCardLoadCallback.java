/*
 * Fills the card list screen from the bank-card reply: account type text, a masked account number
 * and the card icon loaded through ImageLoader with a fallback option set.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.bankcard.JsonBankCard;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class BankCardLoadCallback extends ResponseCallback {
    final MyBankAllActivity activity;

    BankCardLoadCallback(MyBankAllActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onSuccess(String t) {
        JsonBankCard json = JsonUtils.getObject(t, JsonBankCard.class);
        String cardType = json.getResults().getAccount_type();
        // The raw account is kept in cardId on the activity because UnbindConfirmListener later
        // sends it with the unbind request.
        activity.cardId = json.getResults().getAccount();
        activity.cardType.setText(cardType);
        // mask everything except the first 6 and last 4 digits
        String replaceStr = activity.cardId.substring(6, activity.cardId.length() - 4);
        String str2 = "";
        for (int i = 0; i < replaceStr.length(); i++) {
            str2 += "*";
        }
        // Example: account 6222021234567890 (16 characters) gives the middle 123456, six stars and
        // the label 622202******7890. The account needs at least 10 characters, or substring
        // throws.
        String cardNum = activity.cardId.replace(replaceStr, str2);
        activity.cardNumber.setText(cardNum);
        ImageLoader.getInstance().displayImage(json.getResults().getAccount_img(), activity.icon,
                CommonConfig.avatarFallbackOptions);
    }
}
