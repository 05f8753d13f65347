/*
 * Withdrawal screen. It reloads account data through AccountListCallback on every resume and
 * checks the typed amount when OK is tapped. Then it either prompts the user to set a pay password
 * (when hasPayPass is 0) or opens the pay-password dialog whose callback sends the withdrawal. The
 * callback classes in this package read and write its package-private fields, such as payDialog,
 * the password strings, cardId and accountType, so those fields hold the state shared across the
 * flow.
 */
package com.solteto.teacher.activity.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.activity.wallet.payui.PayDialogs;
import com.solteto.teacher.activity.wallet.payui.PayPasswordDialog;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.school.R;

public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout bankCardLayout;
    LinearLayout allAmountLayout, noCardLayout;
    EditText amountInput;
    TextView cardNameView;
    private Button addCardButton, okButton;
    TextView forgetPayPassView;
    /**
     * Holds the password dialog on screen, or null. Each PayCallback dismisses and clears it
     * before its own work, and a first-step callback replaces it with the next dialog.
     */
    PayPasswordDialog payDialog;
    /**
     * Zero makes OK open the set-password prompt instead of the password dialog.
     */
    int hasPayPass;
    String userToken;
    /**
     * newPayPass and confirmPayPass are the two entries of the set-password flow that
     * SetPayPassStepTwoCallback compares, and payPass is the password entered for a withdrawal.
     */
    String newPayPass, confirmPayPass, payPass;
    /**
     * WithdrawPayCallback sends both of these with the withdrawal request.
     */
    String cardId, accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        findViews();
        resetConfiguration();
    }

    private void resetConfiguration() {
        bankCardLayout.setOnClickListener(this);
        addCardButton.setOnClickListener(this);
        forgetPayPassView.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void findViews() {
        bankCardLayout = (LinearLayout) findViewById(R.id.withdrawals_bank_card);
        noCardLayout = (LinearLayout) findViewById(R.id.withdrawals_no);
        allAmountLayout = (LinearLayout) findViewById(R.id.withdrawals_all);
        amountInput = (EditText) findViewById(R.id.withdrawals_et);
        cardNameView = (TextView) findViewById(R.id.withdrawals_card_name);
        addCardButton = (Button) findViewById(R.id.withdrawals_add);
        forgetPayPassView = (TextView) findViewById(R.id.withdrawals_forget);
        okButton = (Button) findViewById(R.id.withdrawals_ok);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the account data after the card, password or
        // check screens return.
        loadAccountInfo();
    }

    /**
     * Package-private so SetPayPassDoneListener can run the same reload after a pay password is
     * set.
     */
    final void loadAccountInfo() {
        TeacherApi.MyAccount_list(new AccountListCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.withdrawals_forget:
                Intent intentforget = new Intent(WithdrawalsActivity.this, ForgetPayPassWordActivity.class);
                intentforget.putExtra("type", "1");
                startActivity(intentforget);
                break;
            case R.id.withdrawals_bank_card:
                startActivity(new Intent(WithdrawalsActivity.this, MyBankAllActivity.class));
                break;
            case R.id.withdrawals_ok:
                // The trimmed text is parsed as a decimal amount, so "12.5" passes; text that is
                // no number is treated as an invalid amount and shows a toast.
                if (amountInput.getText().toString().trim().isEmpty()) {
                    showToast("提现金额不能为空");
                } else if (parseAmount(amountInput.getText().toString().trim()) <= 0) {
                    // Reached when the text parses to zero or less, for example "0", "-3" or any
                    // text that is not a number.
                    showToast("提现金额输入错误");
                } else if (parseAmount(amountInput.getText().toString().trim()) > 50000) {
                    // Only amounts strictly above 50000 are refused, so "50000" passes and
                    // "50000.01" shows this toast.
                    showToast("提现金额不能超过5万");
                } else {
                    if (hasPayPass == 0) {
                        AlertDialog.Builder tongzhi = new AlertDialog.Builder(this);
                        tongzhi.setTitle("温馨提示");
                        tongzhi.setMessage("你当前还没有学优钱包支付密码，请设置学优钱包支付密码。");
                        tongzhi.setNegativeButton("取消", new NoPayPassCancelListener(this));
                        // The set-password callbacks reach this activity through
                        // SetPayPassListener to store newPayPass and confirmPayPass.
                        tongzhi.setPositiveButton("确定", new SetPayPassListener(this));
                        tongzhi.show();
                    } else {
                        // The dialog is kept in payDialog because WithdrawPayCallback dismisses
                        // and clears it through that field.
                        payDialog = new PayPasswordDialog(this, PayDialogs.getDecorViewDialog("请输入支付密码", this,
                                new WithdrawPayCallback(this)));
                        payDialog.show();
                    }
                }
                break;
            case R.id.withdrawals_add:
                startActivity(new Intent(WithdrawalsActivity.this, AddCardActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 for text that is not a number, which the caller's check then treats as invalid.
     * Double.parseDouble also accepts exponent forms, so "1e3" gives 1000.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so a result of 2 from any screen
        // started for result finishes this one. WithdrawResultCallback starts CheckActivity with
        // request code 2.
        switch (resultCode) {
            case 2:
                finish();
                break;

            default:
                break;
        }
    }

}
