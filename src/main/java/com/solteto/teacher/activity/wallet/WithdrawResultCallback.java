/*
 * Reply handler for the withdrawal request. Success opens CheckActivity for result with the card
 * name and trimmed amount, and WithdrawalsActivity finishes when a started screen returns result
 * code 2. Each listed errno has its own toast, and other codes show nothing here.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;

class WithdrawResultCallback extends ResponseCallback {
    final WithdrawPayCallback owner;

    WithdrawResultCallback(WithdrawPayCallback o, Context context) {
        super(context);
        owner = o;
    }

    @Override
    public void onSuccess(String t) {
        Intent intent = new Intent(owner.activity, CheckActivity.class);
        // getText() returns a CharSequence, so card_name is stored as a CharSequence extra, while
        // price is converted to a String.
        intent.putExtra("card_name", owner.activity.cardNameView.getText());
        intent.putExtra("price", owner.activity.amountInput.getText().toString().trim());
        owner.activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onFailure(int errno) {
        switch (errno) {
            case 4767:
                owner.activity.showToast("本周提现次数已超过限额!");
                break;
            case 4801:
                owner.activity.showToast("银联数据验签失败!");
                break;
            case 4800:
                // 请求银行提现失败
                owner.activity.showToast("请求银行提现失败，请重试!");
                break;
            case 4766:
                // 老师钱包金额不足
                owner.activity.showToast("提现金额不能超过可用余额!");
                break;
            // In this callback, errno 4770 shows a password-error toast.
            case 4770:
                owner.activity.showToast("密码错误");
                break;
            default:
                break;
        }
    }
}
