/*
 * Binds a new email in two steps chosen by the submit button's label: "确定" sends the password to
 * ApiRequests.checkPassword, and "提交" sends the emailed code to verifyEmailCode. The get-code
 * button validates the typed address, stores it in email, starts the VerifyCodeTimer countdown and
 * requests a code. onClick only reads the label and never changes it. Each request gets a callback
 * built with this activity, and the shared progress dialog is shown just before it.
 */
package com.solteto.teacher.setupactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.VerifyCodeTimer;

/**
 * 绑定邮箱,先检查密码,再向邮箱发送验证码并验证
 */
public class BindEmailActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordEdit;
    private EditText newEmailEdit;
    private Button getCodeButton;
    private EditText verifyCodeEdit;
    Button submitButton;
    LinearLayout bindEmailLayout;
    LinearLayout passwordLayout;
    ProgressDialog progressDialog;
    /**
     * Address the last code was requested for. The submit step compares it with the current field,
     * so a code is only checked against the address it was sent to.
     */
    String email;
    private VerifyCodeTimer countDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        super.setTitle("绑定邮箱");
        resetConfiguration();
    }


    /**
     * 初始化控件
     */
    private void resetConfiguration() {
        // Views are looked up here, and both buttons get this activity as their listener, so every
        // click goes through onClick.
        passwordEdit = (EditText) findViewById(R.id.edit_password_bind_email);
        newEmailEdit= (EditText) findViewById(R.id.edit_new_email_bind_email);
        getCodeButton = (Button) findViewById(R.id.but_get_verify_code_bind_email);
        getCodeButton.setOnClickListener(this);
        // The countdown wraps the get-code button and is started each time a code request passes
        // validation.
        countDown = new VerifyCodeTimer(getCodeButton);
        verifyCodeEdit = (EditText) findViewById(R.id.edit_verify_code_bind_email);
        submitButton = (Button) findViewById(R.id.but_submit_bind_email_activity);
        submitButton.setOnClickListener(this);
        bindEmailLayout = (LinearLayout) findViewById(R.id.ll_bind_email);
        passwordLayout = (LinearLayout) findViewById(R.id.ll_password_bind_email);
        // The dialog is created once here and reused before each network request in onClick.
        progressDialog=DialogHelper.showProgressDialog(this);
    }

    @Override
    public void onClick(View view) {
        // All four texts are read and trimmed up front for either button, so each branch works on
        // the same snapshot and whitespace alone counts as empty.
        String password = passwordEdit.getText().toString().trim();
        String newEmail = newEmailEdit.getText().toString().trim();
        String verifyCode = verifyCodeEdit.getText().toString().trim();
        String submit = submitButton.getText().toString().trim();
        // This toast appears on every click, before any branch runs.
        LogUtils.showToast(this, "可以触发");
        switch (view.getId()) {
            case R.id.but_get_verify_code_bind_email:
                if (StringUtils.isEmpty(newEmail)){
                    LogUtils.showToastForever(this,"邮箱不能为空");
                }else if (!ActivityUtils.regExpEmail(newEmail)){
                    LogUtils.showToastForever(this,"邮箱格式不正确");
                }else if (StringUtils.isEquals(newEmail, MyApplication.getInstance().getMyInfoDetail().getEmail())){
                    LogUtils.showToastForever(this,"邮箱和现在邮箱相同");
                }else{
                    // email is set before the request so the submit step can tell whether the
                    // field was edited after the code was sent.
                    email=newEmail;
                    countDown.start();
                    ApiRequests.sendVerifyEmailCode(newEmail, new SendEmailCodeCallback(this,this));
                }
                break;
            case R.id.but_submit_bind_email_activity:
                // The label picks the step. Any other label makes the submit button do nothing.
                if (submit.equals("确定")) {// 第一步：检查密码
                    if (StringUtils.isEmpty(password)){
                        LogUtils.showToastForever(this,"密码不能为空");
                    }else{
                        progressDialog.show();
                        ApiRequests.checkPassword(password, new BindEmailCallback(this,this));
                    }
                } else if(StringUtils.isEquals(submit,"提交")){// 第二步：验证邮箱验证码
                    if (!StringUtils.isEquals(email,newEmail)){
                        LogUtils.showToastForever(this,"邮箱不能为空");
                    }else if (!ActivityUtils.regExpEmail(newEmail)||!ActivityUtils.regExpEmail(email)){
                        LogUtils.showToastForever(this,"邮箱格式不正确");
                    }else if (StringUtils.isEmpty(verifyCode)) {
                        LogUtils.showToastForever(this, "请输入验证码");
                    } else {
                        progressDialog.show();
                        ApiRequests.verifyEmailCode(email, verifyCode, new EmailCodeVerifyCallback(this,this));
                    }
                }
                break;

            default:
                break;
        }
    }

}
