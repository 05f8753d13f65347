/*
 * Shows an order result using two intent extras: "data" as the amount and "payResult" as the
 * outcome. The layout's default state is kept unless payResult is "0", which switches text, button
 * label and image to the failure state. The action button's click goes to PayResultCloseListener.
 */
package com.solteto.teacher.zuoyeguanli;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

public class PayResultActivity extends BaseActivity {

    private Button actionButton;
    private String payResult;
    private TextView messageView;
    private ImageView resultImage;
    private TextView moneyView;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        setTitle("订单");
        // Views must be bound before the extras are read, since both following branches write to
        // them.
        initViews();
        payResult = getIntent().getStringExtra("payResult");
        money = getIntent().getStringExtra("data");
        // The amount is shown with a ¥ prefix only when the extra exists; otherwise the layout
        // text stays, e.g. "12.5" shows "¥12.5".
        if (money != null) {
            moneyView.setText("¥" + money);
        }
        // Only "0" switches to failure; any other value, or a missing extra, keeps the layout's
        // success state.
        if (StringUtils.nullStrToEmpty(payResult).equals("0")) {
            messageView.setText("支付失败");
            actionButton.setText("重新支付");
            resultImage.setImageResource(R.drawable.ic_fail);
        }
    }

    private void initViews() {
        resultImage = ((ImageView) findViewById(R.id.img_pay_success));
        actionButton = ((Button) findViewById(R.id.btn_pay_finish));
        messageView = ((TextView) findViewById(R.id.tv_pay_msg));
        moneyView = ((TextView) findViewById(R.id.tv_pay_money));
        actionButton.setOnClickListener(new PayResultCloseListener(this));
    }
}
