/*
 * Runs a two-step recharge screen. onCreate only requests the preset amounts and the minimum, and
 * RechargeNumCallback stores them and then calls initViews. In step one the user picks one of
 * three preset radios or types an amount, and Next checks currentAmount against minAmount before
 * showing step two with the price. In step two the Alipay row requests an order whose payment
 * result comes back through handler, while the WeChat row registers a local receiver and requests
 * a prepay for payReq, which sendWeixinPayRequest sends. currentAmount is written by the radio
 * listeners, the focus listener and Next, and read when a payment starts.
 */
package com.solteto.teacher.pay;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class RechargeActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * Equals the what value 1 that AlipayPayRunnable sends and PayResultHandler switches on.
     */
    private static final int PAY_RESULT_WHAT = 1;
    /**
     * Stays null until the first WeChat tap, which creates and registers it once; onDestroy
     * unregisters it only if it was set.
     */
    private BroadcastReceiver receiver = null;

    private LinearLayout firstLayout;
    private EditText amountEdit;
    private Button nextButton;
    private ScrollView secondLayout;
    private TextView priceText;
    private LinearLayout paypalLayout;
    private LinearLayout weixinPayLayout;
    private LinearLayout yinlianPayLayout;
    RadioButton fivePriceRadio, tenPriceRadio, twentyPriceRadio;
    private RadioGroup priceGroup;
    private InputMethodManager inputMethodManager;
    /**
     * Default until RechargeNumCallback stores the server minimum; Next rejects any amount below
     * it.
     */
    int minAmount = 50;

    /**
     * Defaults for the three preset radios, replaced by the first three server amounts before
     * initViews writes them as labels.
     */
    int fivePrice = 50;
    int tenPrice = 100;
    int twentyPrice = 200;

    /**
     * Built while the activity is constructed on the main thread, so messages from the Alipay
     * worker thread are handled there.
     */
    Handler handler = new PayResultHandler(this);
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    PayReq payReq;
    /**
     * Field initializers run in order, so this starts at fivePrice's default of 50.
     */
    int currentAmount = fivePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Views are not bound here. initViews runs only when the settings request succeeds, so
        // until then the view fields stay null.
        resetConfiguration();
        setTitle("充值");
    }

    private void resetConfiguration() {
        TeacherApi.getRechargeNum(new RechargeNumCallback(this, RechargeActivity.this));
    }

    @Override
    protected void onDestroy() {
        if (receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Binds views and listeners. RechargeNumCallback calls it after the price fields are set,
     * because the labels are built from them.
     */
    final void initViews() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        firstLayout = (LinearLayout) findViewById(R.id.recharge_first);
        amountEdit = (EditText) findViewById(R.id.recharge_et);
        amountEdit.setFocusableInTouchMode(true);
        nextButton = (Button) findViewById(R.id.recharge_next);
        secondLayout = (ScrollView) findViewById(R.id.recharge_secondly);
        priceText = (TextView) findViewById(R.id.recharge_price);
        paypalLayout = (LinearLayout) findViewById(R.id.recharge_paypal);
        weixinPayLayout = (LinearLayout) findViewById(R.id.recharge_weichat_pay);
        yinlianPayLayout = (LinearLayout) findViewById(R.id.recharge_yinlian_pay);

        fivePriceRadio = (RadioButton) findViewById(R.id.radio_five_price);
        // The radio is checked before any listener is attached, so FivePriceCheckListener does not
        // run here and RechargeNumCallback sets currentAmount instead.
        fivePriceRadio.setChecked(true);
        fivePriceRadio.setText(fivePrice + "");
        tenPriceRadio = (RadioButton) findViewById(R.id.radio_ten_price);
        twentyPriceRadio = (RadioButton) findViewById(R.id.radio_twenty_price);
        tenPriceRadio.setText(tenPrice + "");
        twentyPriceRadio.setText(twentyPrice + "");
        priceGroup = (RadioGroup) findViewById(R.id.radio_group_money_price);

        fivePriceRadio.setOnCheckedChangeListener(new FivePriceCheckListener(this));
        tenPriceRadio.setOnCheckedChangeListener(new TenPriceCheckListener(this));
        twentyPriceRadio.setOnCheckedChangeListener(new TwentyPriceCheckListener(this));

        nextButton.setOnClickListener(this);
        paypalLayout.setOnClickListener(this);
        weixinPayLayout.setOnClickListener(this);
        yinlianPayLayout.setOnClickListener(this);

        amountEdit.setOnFocusChangeListener(this);
    }

    /**
     * Called by each preset listener. Emptying the field matters because Next lets any non-empty
     * typed text override currentAmount.
     */
    public void clearEd() {
        // 清除软键盘焦点
        amountEdit.setText("");
        amountEdit.clearFocus();
        hideKeyboard();
    }

    @Override
    public void onClick(View v) {
        ProgressDialog progressDialog = null;
        switch (v.getId()) {
            case R.id.recharge_next:
                hideKeyboard();
                // Typed text wins over the chosen radio when it is not empty. Text that does not
                // parse leaves currentAmount unchanged: the last preset, or 0 if the field took
                // focus.
                String amount = amountEdit.getText().toString().trim();
                if (!StringUtils.isEmpty(amount)) {
                    try {
                        currentAmount = Integer.parseInt(amount);
                    } catch (Exception e) {
                    }
                }
                LogUtils.e("ykl", "当前金额:" + currentAmount);

                try {
                    // 0 is reached when the field was focused, which zeroes currentAmount, and
                    // then left empty or unparsable.
                    if (currentAmount == 0) {
                        Toast.makeText(this, "充值金额不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With minAmount 50, a typed 30 shows this toast and stays on step one, while
                    // 80 passes and step two shows ￥80.
                    if (currentAmount < minAmount) {
                        Toast.makeText(this, "充值金额需大于" + minAmount + "元", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入正确金额", Toast.LENGTH_SHORT).show();
                    return;
                }


                firstLayout.setVisibility(View.GONE);
                setTitle("余额充值");
                secondLayout.setVisibility(View.VISIBLE);
                priceText.setText("￥" + currentAmount);
                break;
            case R.id.recharge_paypal:
                progressDialog = DialogHelper
                        .showProgressDialog(RechargeActivity.this);
                progressDialog.setMessage(getResources().getString(
                        R.string.progressDialog_getData));
                progressDialog.show();
                // The dialog is passed on so AlipayRechargeCallback can dismiss it when the order
                // info arrives. The amount is sent as a decimal string, for example "80".
                TeacherApi.Recharge(currentAmount + "", "3", new AlipayRechargeCallback(RechargeActivity.this, this, progressDialog));
                break;
            case R.id.recharge_weichat_pay:
                // Registered once for the local "pay_weichat" action and reused on later taps, so
                // repeated taps do not add more receivers.
                if (null == receiver) {
                    IntentFilter filter = new IntentFilter(
                            "pay_weichat");
                    receiver = new PayResultReceiver(
                            RechargeActivity.this);
                    LocalBroadcastManager.getInstance(RechargeActivity.this).registerReceiver(receiver, filter);
                }
                progressDialog = DialogHelper
                        .showProgressDialog(RechargeActivity.this);
                progressDialog.setMessage(getResources().getString(
                        R.string.progressDialog_getData));
                progressDialog.show();
                // A fresh PayReq is created on each tap before the prepay request is made.
                payReq = new PayReq();
                TeacherApi.Recharge(currentAmount + "", "2", new WechatPrepayCallback(RechargeActivity.this, this, progressDialog));
                wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                break;
            case R.id.recharge_yinlian_pay:
                break;

            default:
                break;
        }
    }

    /**
     * Registers the app and sends payReq. payReq is only created by a WeChat tap, so that tap must
     * come first.
     */
    final void sendWeixinPayRequest() {
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        wxApi.sendReq(payReq);
    }

    /**
     * Hides the soft keyboard from the focused view's window unless the window's soft input mode
     * is the hidden state; with no focused view nothing happens.
     */
    private void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Gaining focus on the amount field switches to typed entry: every radio is unchecked,
     * currentAmount drops to 0 and all three labels get the normal color. Losing focus changes
     * nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // clearCheck fires the checked radio's listener with isChecked false, which that
            // listener ignores.
            priceGroup.clearCheck();
            currentAmount = 0;
            tenPriceRadio.setTextColor(getResources()
                    .getColor(R.color.chongzhi_font_color));

            fivePriceRadio.setTextColor(getResources()
                    .getColor(R.color.chongzhi_font_color));

            twentyPriceRadio.setTextColor(getResources()
                    .getColor(R.color.chongzhi_font_color));
        }
    }
}
