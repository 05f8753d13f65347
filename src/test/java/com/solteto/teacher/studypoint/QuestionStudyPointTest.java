/*
 * Robolectric tests that drive the study-point screens against the stub API server started by
 * QuestionSession, then check both the screens' text and the server's stored JSON. setUp gives the
 * first seeded teacher an MD5 pay password on the server and puts the same hash in MyApplication,
 * so wallet payments can be checked; tearDown stops the server so each test starts from fresh
 * data. The tests share one path: openLearnPoints goes from the main screen's me tab to
 * LearnPointActivity and waits for its packages. order then opens OrderActivity for one package
 * and starts a wallet payment, and typePassword enters digits on the dialog that opens next. Later
 * tests replace parts of this path: no pay password, a wrong one, a package dearer than the
 * balance, WeChat, and a parent paying.
 */
package com.solteto.teacher.studypoint;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.QuestionSession;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.zuoyeguanli.PayResultActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/** H1 to H3: study-point packages, converting old points, paying from the wallet, the statement. */
@RunWith(RobolectricTestRunner.class)
public class QuestionStudyPointTest {

    /**
     * A new stub server for each test; its data() is the JSON the app's requests change and the
     * assertions read back.
     */
    private ApiServer api;
    private ShadowApplication app;
    /**
     * Kept so later checks can read the balance, restlearn and pay_pass values that the app's
     * requests change on this same object.
     */
    private JSONObject teacher;

    @Before
    public void setUp() throws Exception {
        api = QuestionSession.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        teacher = api.data().getJSONArray("teachers").getJSONObject(0);
        // a teacher who has set a wallet pay password (the server keeps its MD5); the login
        // answer hands it to the app
        teacher.getJSONObject("user").put("pay_pass", md5("135790"));
        MyApplication.setPay_pass(md5("135790"));
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Builds MainActivity, checks the me tab and clicks the study-point entry, then builds
     * LearnPointActivity from the intent that click started, because Robolectric records started
     * activities but does not launch them.
     */
    private LearnPointActivity openLearnPoints() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.activity_main_rb_my)).setChecked(true);
        main.findViewById(R.id.my_score_fragment_my).performClick();
        final LearnPointActivity points = Robolectric.buildActivity(LearnPointActivity.class,
                awaitStarted(app, "the study points")).setup().get();
        await("the packages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // classCount stays null until the packages have loaded, so waiting on it keeps the
                // caller from reading an empty screen.
                return points.classCount != null;
            }
        });
        return points;
    }

    /**
     * product is used both as the row position and as its id. The method returns as soon as pay is
     * pressed, so each caller decides what follows: typing a password, answering a dialog, or
     * waiting for a toast.
     */
    private OrderActivity order(LearnPointActivity points, int product) throws Exception {
        points.goodList.performItemClick(null, product, product);
        Intent intent = awaitStarted(app, "the order");
        // getIntExtra falls back to 0, so a missing extra fails this check instead of passing
        // unnoticed.
        assertEquals(2, intent.getIntExtra("product_type", 0));
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        order.payListView.performItemClick(null, 2, 2); // 钱包支付
        order.findViewById(R.id.btn_pay_self).performClick();
        return order;
    }

    /**
     * Masks each digest byte with 0xff before formatting it as two lowercase hex digits, so a byte
     * of -1 gives "ff" and 10 gives "0a"; the 16-byte digest always becomes 32 characters.
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Presses the view tagged with each digit inside the most recent dialog. A pad with no view
     * for a tag makes findViewWithTag return null, and the click then throws.
     */
    private static void typePassword(String password) {
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char digit : password.toCharArray()) {
            pad.findViewWithTag(String.valueOf(digit)).performClick();
        }
    }

    @Test
    public void oldPointsAreConvertedAndAPackageIsPaidFromTheWallet() throws Exception {
        final LearnPointActivity points = openLearnPoints();
        String shown = texts(points);
        // Before conversion the remaining points read 0 and the first package is 100学点.
        assertTrue(shown, shown.contains("0点\n"));
        assertTrue(shown, shown.contains("100学点\n"));
        // The conversion offer is the dialog showing once the packages have loaded; its text is
        // checked before its button is pressed.
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertTrue(texts(points) + exchange, QuestionSession.withText(exchange.getWindow().getDecorView(),
                "您有30个旧积分，可兑换为30学点") != null);
        QuestionSession.withText(exchange.getWindow().getDecorView(), "立即兑换").performClick();
        await("the converted points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The 30 old points become 30 study points, so the count changes from 0 to 30.
                return texts(points).contains("30点\n");
            }
        });

        final OrderActivity order = order(points, 0);
        // Package 0 costs ¥10.00, so the seeded balance drops from 128.50 to 118.50 and restlearn
        // rises from 30 to 130.
        assertTrue(texts(order).contains("¥10.00\n"));
        typePassword("135790");
        Intent result = awaitStarted(app, "the payment result");
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("payResult"));
        assertEquals("118.50", teacher.getJSONObject("info").getString("balance"));
        assertEquals("130", teacher.getString("restlearn"));
        // The newest bill is the last entry of wallet_payments, and it records the purchase as a
        // negative amount.
        JSONObject bill = api.data().getJSONArray("wallet_payments").getJSONObject(api.data().getJSONArray("wallet_payments").size() - 1);
        assertEquals("购买100学点", bill.getString("change_type"));
        assertEquals("-10.00", bill.getString("money"));

        points.findViewById(R.id.ll_class_time_detail).performClick();
        final MyLearnPointActivity statement = Robolectric.buildActivity(MyLearnPointActivity.class,
                awaitStarted(app, "the statement")).setup().get();
        await("the statement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !statement.statementList.isEmpty();
            }
        });
        shown = texts(statement);
        // The purchase row must appear above the conversion row, so the statement is checked for
        // order as well as content.
        assertTrue(shown, shown.indexOf("购买100学点\n") < shown.indexOf("旧积分兑换\n"));
        assertTrue(shown, shown.contains("+100\n") && shown.contains("+30\n") && shown.contains("-20\n"));
    }

    @Test
    public void aTeacherWithoutAPayPasswordSetsOneFromTheOrder() throws Exception {
        // Clearing the hash on both the server and the app makes the pay button ask first for a
        // new password.
        teacher.getJSONObject("user").put("pay_pass", "");
        MyApplication.setPay_pass(null);
        order(openLearnPoints(), 0);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the password dialog show before any digits are typed; the
        // second round of digits goes to a confirmation entry.
        shadowOf(Looper.getMainLooper()).idle();
        typePassword("246810");
        shadowOf(Looper.getMainLooper()).idle();
        typePassword("246810");
        await("the pay password set", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "246810".equals(MyApplication.getInstance().getPay_pass());
            }
        });
        // The app keeps the plain digits, while the server stores only their MD5.
        assertEquals(md5("246810"), teacher.getJSONObject("user").getString("pay_pass"));
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndNothingIsPaid() throws Exception {
        LearnPointActivity points = openLearnPoints();
        OrderActivity order = order(points, 0);
        typePassword("111111");
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("易学钱包支付密码错误", ShadowToast.getTextOfLatestToast());
        // A refused payment leaves the order screen open.
        assertFalse(order.isFinishing());
        // Any intent started after the refusal must have no component, so no activity screen
        // opened.
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            assertNull(next.getComponent());
        }
        // Nothing is charged: the balance stays at 128.50 and no points are added.
        assertEquals("128.50", teacher.getJSONObject("info").getString("balance"));
        assertEquals("0", teacher.getString("restlearn"));
    }

    @Test
    public void aPackageDearerThanTheBalanceOffersToRecharge() throws Exception {
        LearnPointActivity points = openLearnPoints();
        // ¥400.00 is more than the 128.50 balance, so the correct password still ends in an offer
        // to recharge, not a charge.
        order(points, 2); // 5000学点 at ¥400.00
        typePassword("135790");
        await("the offer to recharge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                // The check waits for a showing AlertDialog, because the password pad is also a
                // dialog and can still be the latest one.
                return latest instanceof android.app.AlertDialog && latest.isShowing();
            }
        });
        assertEquals("钱包余额不足，是否去充值？", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertEquals("128.50", teacher.getJSONObject("info").getString("balance"));
        assertEquals("1", api.data().getJSONArray("question_learn_products").getJSONObject(2).getString("sold_num"));
    }

    @Test
    public void aWeChatPaymentEndsOnlyWhenWeChatAnswersPaid() throws Exception {
        LearnPointActivity points = openLearnPoints();
        points.goodList.performItemClick(null, 0, 0);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, awaitStarted(app, "the order")).setup().get();
        order.findViewById(R.id.btn_pay_self).performClick(); // with WeChat, the first option
        // The first WeChat answer is a cancel, so the order stays open and keeps the pay_type its
        // order was saved with.
        WalletSession.awaitWeChatAnswer();
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        assertEquals("2", api.data().getJSONArray("question_orders").getJSONObject(0).getString("pay_type"));

        // After payNextRequest, pressing pay again ends in the payment result with payResult 1,
        // and the order screen finishes.
        WXAPIFactory.payNextRequest();
        order.findViewById(R.id.btn_pay_self).performClick();
        WalletSession.awaitWeChatAnswer();
        Intent result = awaitStarted(app, "the payment result");
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("payResult"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void aParentIsAskedToPayAndTheOrderStaysUnpaidUntilThen() throws Exception {
        LearnPointActivity points = openLearnPoints();
        points.goodList.performItemClick(null, 1, 1); // 1000学点 at ¥90.00
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, awaitStarted(app, "the order")).setup().get();
        order.findViewById(R.id.btn_pay_parent).performClick(); // with WeChat, the first option
        final PayByParentActivity parent = Robolectric.buildActivity(PayByParentActivity.class,
                awaitStarted(app, "the parent's payment")).setup().get();
        await("the price to pay", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(parent).contains("¥90.00\n");
            }
        });
        JSONObject unpaid = api.data().getJSONArray("question_orders").getJSONObject(0);
        // The parent's screen shows the same order that the server saved as unpaid.
        assertEquals(parent.payInfo.getResults().getOrder_id(), unpaid.getString("id"));
        assertEquals("12", unpaid.getString("pay_type"));
        // 10 rounds of 500 ms give 5 s of main-looper time, enough for several of the 1.5 s
        // checks. The 50 ms sleep gives the stub server time to answer between rounds.
        for (int i = 0; i < 10; i++) { // the screen checks the order every 1.5 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertFalse(parent.isFinishing());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            assertNull(next.getComponent());
        }
        // With no payment from the parent, the order stays unpaid, no points are added, and no
        // result screen opens.
        assertEquals("unpaid", unpaid.getString("status"));
        assertEquals("0", teacher.getString("restlearn"));
    }
}
