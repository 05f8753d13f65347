/*
 * Shows a bank card chosen on an earlier screen, with its name, a masked number and an icon. It
 * then asks for the holder's name and id number before binding the card. onCreate finds the views
 * first, fills them from the starting intent, and only then attaches the click listener. The bind
 * button checks that both trimmed fields are non-empty and then opens a confirmation dialog. Only
 * that dialog's OK listener receives the name and id.
 */
package com.solteto.teacher.activity.wallet;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.school.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    private Button bindButton;// 绑定按钮

    private TextView cardName;// 卡名称
    private TextView cardNumber;// 卡号
    private ImageView icon;// 卡图标
    private EditText nameInput;// 姓名输入
    private EditText idInput;// 身份证号输入

    String card;
    String value;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        findViews();
        resetConfiguration();
        setListeners();
    }

    /**
     * The extras card, value and url are set by the screen that starts this one. A card shorter
     * than 10 characters is shown as typed.
     */
    private void resetConfiguration() {
        setTitle("添加银行卡");
        // The card extra is required, because the masking below calls card.length() on it.
        card = getIntent().getStringExtra("card");
        value = getIntent().getStringExtra("value");
        url = getIntent().getStringExtra("url");

        cardName.setText(value);
        // 卡号格式处理
        String temp = card.length() < 10 ? "" : card.substring(6, card.length() - 4);
        // One asterisk per hidden character, so the shown number keeps the card's full length.
        String starRemark = "";
        for (int i = 0; i < temp.length(); i++) {
            starRemark += "*";
        }
        // Hides everything between the first 6 and the last 4 characters. For card
        // "6222021234567890", temp is "123456" and show becomes "622202******7890".
        String show = card.replace(temp, starRemark);
        cardNumber.setText(show);
        // end
        ImageLoader.getInstance().displayImage(url, icon, CommonConfig.avatarFallbackOptions);
    }

    private void setListeners() {
        bindButton.setOnClickListener(this);
    }

    private void findViews() {
        bindButton = (Button) findViewById(R.id.add_card_bind);

        cardName = (TextView) findViewById(R.id.add_bank_card_card_name);
        cardNumber = (TextView) findViewById(R.id.add_bank_card_card_number);
        icon = (ImageView) findViewById(R.id.add_bank_card_icon);
        nameInput = (EditText) findViewById(R.id.add_bank_card_name);
        idInput = (EditText) findViewById(R.id.add_bank_card_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_card_bind:// 绑定

                String name = nameInput.getText().toString().trim();
                String id = idInput.getText().toString().trim();

                // The name is checked before the id. Each empty field shows its own message and
                // stops before any dialog opens.
                if(name.isEmpty()){
                    showToast("请输入您的姓名");
                    break;
                }
                if(id.isEmpty()){
                    showToast("请输入您的身份证号");
                    break;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage(getResources().getString(R.string.add_bank_card_message));
                builder.setNegativeButton("取消", new DismissListener(this));
                // Cancelling goes only to DismissListener. Only confirming passes the trimmed name
                // and id on to BindCardConfirmListener.
                builder.setPositiveButton("确定", new BindCardConfirmListener(this, name, id));
                builder.show();
                break;
            default:
                break;
        }
    }

}
