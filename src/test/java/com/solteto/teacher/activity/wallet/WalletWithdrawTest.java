/*
 * Withdraws money from the wallet against a stub server. A first withdrawal, with no pay password
 * yet, sets one through a prompt and two entry dialogs. The next withdrawal starts the review
 * screen, and the test checks the new balance, pending amount and payment record. The other cases
 * set a password hash beforehand and check a refusal for an over-balance amount, a refusal for a
 * wrong password, and a decimal amount.
 */
package com.solteto.teacher.activity.wallet;

import static com.solteto.teacher.WalletSession.awaitDialog;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.WalletSession.awaitToast;
import static com.solteto.teacher.WalletSession.clickPositive;
import static com.solteto.teacher.AppTestSupport.open;
import static com.solteto.teacher.WalletSession.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * Waits for the balance and then for the seeded card label, so callers get a screen with both
     * loaded.
     */
    private WithdrawalsActivity openWithdraw() throws Exception {
        WalletActivity wallet = WalletSession.build(open(AppTestSupport.meTab(), R.id.my_wallet_tv));
        awaitText(wallet, "128.50");
        WithdrawalsActivity withdraw = WalletSession.build(open(wallet, R.id.wallet_withdrawals));
        awaitText(withdraw, "工商银行 牡丹灵通卡 (尾号3445)");
        return withdraw;
    }

    @Test
    public void aFirstWithdrawalSetsThePayPasswordThenGoesToReview() throws Exception {
        WithdrawalsActivity withdraw = openWithdraw();
        ((EditText) withdraw.findViewById(R.id.withdrawals_et)).setText("100");
        // The first click on confirm raises the no-pay-password prompt rather than asking for a
        // password.
        withdraw.findViewById(R.id.withdrawals_ok).performClick();
        // No pay password yet: set one, typed twice.
        Dialog prompt = awaitDialog(null);
        assertEquals("你当前还没有学优钱包支付密码，请设置学优钱包支付密码。", WalletSession.message(prompt));
        clickPositive(prompt);
        Dialog first = awaitDialog(prompt);
        typePayPassword(first, "246810");
        Dialog second = awaitDialog(first);
        typePayPassword(second, "246810");
        Dialog done = awaitDialog(second);
        assertEquals("设置成功", WalletSession.message(done));
        clickPositive(done);
        // The account reloads and now reports the password as set.
        final WithdrawalsActivity screen = withdraw;
        AppTestSupport.await("the pay password noted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen marks a set password with hasPayPass equal to 1, and a second confirm
                // depends on that flag.
                return screen.hasPayPass == 1;
            }
        });

        // With the flag set, confirm now asks for the pay password.
        withdraw.findViewById(R.id.withdrawals_ok).performClick();
        Dialog pay = awaitDialog(done);
        typePayPassword(pay, "246810");
        // The review screen's intent is picked up from the application shadow, not from the
        // withdraw activity.
        Intent check = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the review page");
        assertEquals(CheckActivity.class.getName(), check.getComponent().getClassName());
        CheckActivity review = WalletSession.build(check);
        awaitText(review, "¥100");

        JSONObject teacher = WalletSession.teacher(api);
        // 128.50 minus 100 leaves 28.50 as balance, and the 100 is held as pending_balance.
        assertEquals("28.50", teacher.getJSONObject("info").getString("balance"));
        assertEquals("100.00", WalletSession.row(api, "wallet_accounts", "teacher", WalletSession.MOBILE)
                .getString("pending_balance"));
        JSONArray payments = api.data().getJSONArray("wallet_payments");
        // The newest wallet_payments entry records the withdrawal as -100.00.
        assertEquals("-100.00", payments.getJSONObject(payments.size() - 1).getString("money"));
    }

    @Test
    public void aWithdrawalOverTheBalanceOrWithAWrongPasswordIsRefused() throws Exception {
        // The hash is put into both the server user and the app's cached value, so the screen goes
        // straight to the password dialog.
        String hash = md5("246810");
        WalletSession.teacher(api).getJSONObject("user").put("pay_pass", hash);
        MyApplication.setPay_pass(hash);
        WithdrawalsActivity withdraw = openWithdraw();
        EditText amount = (EditText) withdraw.findViewById(R.id.withdrawals_et);

        // 200 exceeds the 128.50 balance, so it is refused after the password is typed.
        amount.setText("200");
        withdraw.findViewById(R.id.withdrawals_ok).performClick();
        Dialog pay = awaitDialog(null);
        typePayPassword(pay, "246810");
        awaitToast("提现金额不能超过可用余额!");

        amount.setText("100");
        withdraw.findViewById(R.id.withdrawals_ok).performClick();
        pay = awaitDialog(pay);
        // A password whose hash differs from the stored one is refused with a toast.
        typePayPassword(pay, "135790");
        awaitToast("密码错误");
        // After both refusals the balance is still 128.50 and wallet_withdrawals holds a single
        // row.
        assertEquals("128.50", WalletSession.teacher(api).getJSONObject("info").getString("balance"));
        assertEquals(1, api.data().getJSONArray("wallet_withdrawals").size());
    }

    @Test
    public void anAmountWithDecimalsIsWithdrawn() throws Exception {
        String hash = md5("246810");
        WalletSession.teacher(api).getJSONObject("user").put("pay_pass", hash);
        MyApplication.setPay_pass(hash);
        WithdrawalsActivity withdraw = openWithdraw();
        ((EditText) withdraw.findViewById(R.id.withdrawals_et)).setText("12.5");
        withdraw.findViewById(R.id.withdrawals_ok).performClick();
        typePayPassword(awaitDialog(null), "246810");
        CheckActivity review = WalletSession.build(
                AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the review page"));
        // The review shows the amount as typed, and 128.50 minus 12.5 leaves 116.00.
        awaitText(review, "¥12.5");
        assertEquals("116.00", WalletSession.teacher(api).getJSONObject("info").getString("balance"));
    }

    /**
     * Gives the lowercase 32-digit hex MD5 of the UTF-8 text, the form the pay-password test reads
     * from pay_pass.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
