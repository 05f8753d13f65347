/*
 * Robolectric tests of topping up the wallet from the Me tab, checked through screens, toasts, and
 * the orders and balance in the ApiServer's data. logIn starts a WalletSession server for each
 * test and stopApi stops it. One test follows the Alipay path, including an amount that is too
 * small, and confirms that an unpaid answer leaves the balance unchanged. The other lets a WeChat
 * payment fail once and then succeed, and requires the recharge screen to close only after the
 * paid answer.
 */
package com.solteto.teacher.pay;

import com.solteto.teacher.AppTestSupport;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.WalletSession.awaitToast;
import static com.solteto.teacher.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.activity.wallet.WalletActivity;
import com.solteto.teacher.school.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletRechargeTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void anAlipayRechargeThatIsNotPaidCreditsNothing() throws Exception {
        WalletActivity wallet = WalletSession.build(open(AppTestSupport.meTab(), R.id.my_wallet_tv));
        // 128.50 is the balance the wallet screen must show, and it is checked again in the
        // server's data after the failed payment.
        awaitText(wallet, "128.50");
        RechargeActivity recharge = WalletSession.build(open(wallet, R.id.wallet_recharge));
        // 200 showing is taken as the recharge screen having loaded.
        awaitText(recharge, "200");

        // Below the server's minimum: refused on the spot.
        EditText amount = (EditText) recharge.findViewById(R.id.recharge_et);
        amount.requestFocus();
        amount.setText("30");
        recharge.findViewById(R.id.recharge_next).performClick();
        assertEquals("充值金额需大于50元", ShadowToast.getTextOfLatestToast());

        // 100 passes the minimum check, and the confirm step shows ￥100 before a pay method is
        // chosen.
        amount.setText("100");
        recharge.findViewById(R.id.recharge_next).performClick();
        awaitText(recharge, "￥100");
        recharge.findViewById(R.id.recharge_paypal).performClick();
        // The Alipay stand-in answers unpaid (cancelled).
        awaitToast("支付失败");
        // After a failed payment the recharge screen stays open for another try.
        assertFalse(recharge.isFinishing());

        // The newest order is the last entry in wallet_orders. It must be a 100.00 recharge that
        // is still unpaid, with the teacher's balance unchanged at 128.50.
        JSONArray orders = api.data().getJSONArray("wallet_orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals("recharge", order.getString("kind"));
        assertEquals("100.00", order.getString("price"));
        assertEquals("unpaid", order.getString("status"));
        assertEquals("128.50", WalletSession.teacher(api).getJSONObject("info").getString("balance"));
    }

    @Test
    public void aWeChatRechargeEndsOnlyWhenWeChatAnswersPaid() throws Exception {
        WalletActivity wallet = WalletSession.build(open(AppTestSupport.meTab(), R.id.my_wallet_tv));
        RechargeActivity recharge = WalletSession.build(open(wallet, R.id.wallet_recharge));
        awaitText(recharge, "200");
        // next is pressed without typing, so the field's current amount is used. The pay page must
        // offer WeChat but not UnionPay.
        recharge.findViewById(R.id.recharge_next).performClick();
        awaitText(recharge, "微信支付");
        assertFalse(AppTestSupport.texts(recharge).contains("银联支付"));
        recharge.findViewById(R.id.recharge_weichat_pay).performClick();
        // The first WeChat request is answered unpaid, so the screen stays open and the new order
        // is recorded with pay_type 2.
        WalletSession.awaitWeChatAnswer();
        assertFalse(recharge.isFinishing());
        JSONArray orders = api.data().getJSONArray("wallet_orders");
        assertEquals("2", orders.getJSONObject(orders.size() - 1).getString("pay_type"));

        // After payNextRequest, the second request is expected to finish the screen with result
        // code 10.
        WXAPIFactory.payNextRequest();
        recharge.findViewById(R.id.recharge_weichat_pay).performClick();
        WalletSession.awaitWeChatAnswer();
        assertTrue(recharge.isFinishing());
        assertEquals(10, shadowOf(recharge).getResultCode());
    }
}
