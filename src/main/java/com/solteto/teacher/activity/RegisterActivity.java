/*
 * Drives sign-up for a teacher account. onCreate wires the form, the verify button
 * (RegisterSubmitClickListener, with a VerifyCodeTimer on the same button) and the agreement
 * controls. The listeners fill the shared phoneNumber, verifyScene and verifyTarget fields that
 * requestVerifyCode sends to request the SMS code. onClick validates the whole form and posts the
 * registration, and it refuses to go on until verifyToken has been set by the code-sending flow.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.PhoneUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.VerifyCodeTimer;

/**
 * Registration: image captcha, SMS code (RegisterSubmitClickListener and its callbacks), then the
 * account (RegisterSuccessCallback), which logs in at once.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    EditText userNameEt, passwordEt, rePasswordEt; // 手机号, 密码, 确认密码
    private EditText verifyCodeEt;
    private CheckBox agreeCheckBox;
    // Filled by RegisterSubmitClickListener: phone, password, password again (names as they stand).
    String phoneNumber, countryCode, verifyPrefix;
    String verifyScene; // captcha token
    String verifyTarget; // captcha typed
    String verifyToken; // token of the sent SMS code
    VerifyCodeTimer verifyCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle("注册");
        setRightButton("用户协议", new RegisterAgreementLinkListener(this));
        userNameEt = (EditText) findViewById(R.id.register_phone_et);
        passwordEt = (EditText) findViewById(R.id.register_pwd_et);
        rePasswordEt = (EditText) findViewById(R.id.register_repwd_et);
        verifyCodeEt = (EditText) findViewById(R.id.register_verify_code_et);
        Button verifyBtn = (Button) findViewById(R.id.register_verify_btn);
        // The timer is given the same button that requests the code, so the countdown runs on that
        // button.
        verifyCountDown = new VerifyCodeTimer(verifyBtn);
        verifyBtn.setOnClickListener(new RegisterSubmitClickListener(this));
        agreeCheckBox = (CheckBox) findViewById(R.id.register_agree_cb);
        agreeCheckBox.setOnCheckedChangeListener(new RegisterCheckedListener(this));
        findViewById(R.id.register_agreement_tv).setOnClickListener(new RegisterAgreementClickListener(this));
        findViewById(R.id.register_btn).setOnClickListener(this);
    }

    /**
     * Sends the SMS code once the captcha has been typed (RegisterImgCodeOkListener).
     */
    void requestVerifyCode() {
        // The loading dialog is passed into the callback with the activity; this method returns at
        // once and does not close the dialog itself.
        ProgressDialog dialog = DialogUtils.showLoading(this, "正在发送验证码");
        // phoneNumber, verifyScene and verifyTarget must already be filled by the captcha flow;
        // they are read here without any check.
        TeacherApi.verifySent(phoneNumber, verifyScene, verifyTarget, new RegisterVerifyCallback(this, this, dialog));
    }

    /**
     * Called by RegisterEaseMobLoginCallback once the chat login is done: sets up contacts and
     * groups. It throws when they cannot be loaded.
     */
    void resetConfiguration() throws EaseMobException {
        CommonConfig.procesContactsAndGroups(this);
    }

    @Override
    public void onClick(View v) {
        // All four inputs are trimmed before checking, so a password made only of spaces counts as
        // empty.
        String phone = userNameEt.getText().toString().trim();
        String pass = passwordEt.getText().toString().trim();
        String pass2 = rePasswordEt.getText().toString().trim();
        String verify = verifyCodeEt.getText().toString().trim();
        // Checks run in a fixed order and only the first failure is shown: with an empty phone and
        // mismatched passwords, only the empty-phone toast appears.
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!PhoneUtils.isLegalMobile(phone)) {
            Toast.makeText(this, "手机格式不正确", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(verifyToken)) {
            Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(verify)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(pass) || StringUtils.isEmpty(pass2)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!pass.equals(pass2)) {
            Toast.makeText(this, "两次密码不一样！", Toast.LENGTH_SHORT).show();
        } else if (pass.length() < 6) {
            Toast.makeText(this, "密码最少六位", Toast.LENGTH_SHORT).show();
        } else if (!agreeCheckBox.isChecked()) {
            Toast.makeText(this, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
        } else {
            ProgressDialog dialog = DialogUtils.showLoading(this, "正在注册");
            // Not cancelable, so the user cannot dismiss the dialog while the request runs; the
            // callback receives it.
            dialog.setCancelable(false);
            // phone and pass are also handed to RegisterSuccessCallback, so it has them for the
            // login that follows registration.
            TeacherApi.register(verifyToken, phone, verify, pass, pass2,
                    new RegisterSuccessCallback(this, this, dialog, phone, pass));
        }
    }
}
