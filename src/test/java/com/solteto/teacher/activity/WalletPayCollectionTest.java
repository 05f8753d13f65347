/*
 * Drives PayCollectionActivity, the checkout for paid content, through wallet, WeChat and Alipay
 * payment against the API server that WalletSession.start brings up. It checks both how the screen
 * reacts and the records that server keeps. Each test opens the screen through checkout, taps a
 * payment method and the pay button, then reads the teacher's balance and the last entry of the
 * server's wallet_orders array. The pay password set before each test must match the one typed
 * into the password dialog. The server is stopped after each test, so no state carries over.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.WalletSession.awaitDialog;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.WalletSession.awaitToast;
import static com.solteto.teacher.WalletSession.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Paid content opened from a scanned page (NetActivity's goPayAPP link gives id, price and url). */
@RunWith(RobolectricTestRunner.class)
public class WalletPayCollectionTest {

    private static final String URL = "http://www.tutor.example/weike/play?id=701&isdzApp=1";

    private ApiServer api;

    @Before
    public void logInWithPayPassword() throws Exception {
        api = WalletSession.start();
        // The password's MD5 is formatted as 32 lowercase hex digits; %032x keeps the leading
        // zeros that BigInteger drops, so the hash always has full length.
        byte[] digest = MessageDigest.getInstance("MD5").digest("246810".getBytes("UTF-8"));
        String hash = String.format("%032x", new BigInteger(1, digest));
        // The server's user record and the app's in-memory copy get the same hash, so a password
        // check on either side agrees.
        WalletSession.teacher(api).getJSONObject("user").put("pay_pass", hash);
        MyApplication.setPay_pass(hash);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private PayCollectionActivity checkout(String id, String price) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCollectionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("price", price);
        intent.putExtra("url", URL);
        PayCollectionActivity pay = Robolectric.buildActivity(PayCollectionActivity.class, intent).setup().get();
        // Waiting for the balance 128.50 means the wallet has loaded before any tap, and every sum
        // below starts from it.
        awaitText(pay, "128.50");
        return pay;
    }

    private JSONObject lastOrder() {
        JSONArray orders = api.data().getJSONArray("wallet_orders");
        // Takes the newest order, so at least one order must exist; an empty array would make the
        // index -1.
        return orders.getJSONObject(orders.size() - 1);
    }

    @Test
    public void theWalletPaysAndTheContentOpens() throws Exception {
        PayCollectionActivity pay = checkout("701", "9.90");
        pay.findViewById(R.id.pay_ok).performClick();
        typePayPassword(awaitDialog(null), "246810");
        Intent content = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the content");
        assertEquals(NetActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(URL, content.getStringExtra("url"));
        assertTrue(pay.isFinishing());
        // 128.50 minus the 9.90 price leaves 118.60 on the server.
        assertEquals("118.60", WalletSession.teacher(api).getJSONObject("info").getString("balance"));
        assertEquals("paid", lastOrder().getString("status"));

        // The content is the micro-lesson bought: its page shares the lesson's title.
        final NetActivity lesson = Robolectric.buildActivity(NetActivity.class, content).setup().get();
        // The share button is tapped only once the lesson page has set its share text, which
        // arrives asynchronously.
        AppTestSupport.await("the lesson's share text", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lesson.shareDescription != null;
            }
        });
        lesson.findViewById(R.id.net_share).performClick();
        // The started activity is a chooser, so the text to share is in the intent carried under
        // EXTRA_INTENT.
        Intent share = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the share sheet")
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("一元二次方程的解法\n"));
    }

    @Test
    public void aWeChatPaymentOpensTheContentOnlyWhenWeChatAnswersPaid() throws Exception {
        PayCollectionActivity pay = checkout("701", "9.90");
        pay.findViewById(R.id.pay_weichat_pay).performClick();
        pay.findViewById(R.id.pay_ok).performClick();
        // With no paid answer queued, the first WeChat attempt leaves the screen open, even though
        // the server has already recorded an order with pay_type 2.
        WalletSession.awaitWeChatAnswer();
        assertFalse(pay.isFinishing());
        assertEquals("2", lastOrder().getString("pay_type"));

        // Queues a paid answer for the next WeChat request, so the second tap opens the content
        // with the id passed in.
        WXAPIFactory.payNextRequest();
        pay.findViewById(R.id.pay_ok).performClick();
        WalletSession.awaitWeChatAnswer();
        Intent content = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the content");
        assertEquals(NetActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("701", content.getStringExtra("id"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anAlipayPaymentThatIsNotPaidOpensNothing() throws Exception {
        PayCollectionActivity pay = checkout("701", "9.90");
        pay.findViewById(R.id.pay_paypal).performClick();
        pay.findViewById(R.id.pay_ok).performClick();
        // Alipay is never told to pay here, so the order stays unpaid and the balance is
        // untouched.
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals("unpaid", lastOrder().getString("status"));
        assertEquals("128.50", WalletSession.teacher(api).getJSONObject("info").getString("balance"));
    }

    @Test
    public void aBalanceSpentElsewhereWhileTheScreenWasOpenIsRefusedAndTheScreenIsFreed() throws Exception {
        PayCollectionActivity pay = checkout("701", "9.90");
        // The balance drops on the server after the screen showed 128.50, so the screen's own
        // check passes and only the server's answer refuses the 9.90.
        WalletSession.teacher(api).getJSONObject("info").put("balance", "5.00");
        pay.findViewById(R.id.pay_ok).performClick();
        typePayPassword(awaitDialog(null), "246810");
        // After the password, the latest dialog is the progress dialog, and the refusal must
        // dismiss it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        awaitToast("余额不足");
        assertFalse(progress.isShowing());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPriceOverTheBalanceAsksForARecharge() throws Exception {
        // 200.00 exceeds the 128.50 balance, so the screen shows its own low-balance dialog and no
        // order reaches the server.
        PayCollectionActivity pay = checkout("702", "200.00");
        pay.findViewById(R.id.pay_ok).performClick();
        Dialog low = awaitDialog(null);
        assertTrue(WalletSession.dialogTexts(low).contains("您的余额不足"));
        assertEquals(0, api.data().getJSONArray("wallet_orders").size());
    }
}
