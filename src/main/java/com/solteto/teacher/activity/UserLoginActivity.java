/*
 * Checks the phone number and password that were typed in, then starts a server login that also
 * sends the push registration ID; the reply is handled by a callback object. onLoginSucceeded
 * starts the second step, the chat login, with the account taken from a server reply. The loading
 * dialog created for the server login is passed on to each callback in turn. The register and
 * forgot-password links open their own screens.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonUser;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.PhoneUtils;
import com.solteto.teacher.utils.StringUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Login with phone number and password: server login (LoginCallback), then the chat login
 * (EaseMobLoginCallback), then MainActivity.
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener {

    String username; // 手机号
    String password; // 密码
    EditText phoneEditText;
    EditText pwdEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        phoneEditText = (EditText) findViewById(R.id.login_phone_et);
        pwdEditText = (EditText) findViewById(R.id.login_pwd_et);
        // The last account is filled in; editing it clears the password (LoginTextWatcher).
        String lastUser = MyApplication.getInstance().getUserName();
        if (!StringUtils.isEmpty(lastUser)) {
            phoneEditText.setText(lastUser);
        }
        phoneEditText.addTextChangedListener(new LoginTextWatcher(this));
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_register_tv).setOnClickListener(this);
        // Forgot-password goes through its own listener object rather than this class's onClick,
        // which has no branch for that id.
        findViewById(R.id.login_forget_tv).setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn) {
            login();
        } else if (v.getId() == R.id.login_register_tv) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
    }

    private void login() {
        // Both values are trimmed, so a password made only of spaces counts as empty. The checks
        // run in order and only the first failure is shown, for example an empty number before a
        // malformed one.
        username = phoneEditText.getText().toString().trim();
        password = pwdEditText.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!PhoneUtils.isLegalMobile(username)) {
            Toast.makeText(this, "手机格式不正确", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            ProgressDialog dialog = DialogUtils.showLoading(this, "正在登录...");
            // The dialog cannot be cancelled by the back key, so the screen stays blocked while
            // the login chain runs.
            dialog.setCancelable(false);
            TeacherApi.login(JPushInterface.getRegistrationID(getApplicationContext()), username, password,
                    new LoginCallback(this, this, dialog));
        }
    }

    /**
     * The server accepted the login: logs into the chat service with the account it returned.
     */
    void onLoginSucceeded(JsonUser user, ProgressDialog dialog) {
        // The chat account name and password come from the server reply, not from what was typed,
        // and the same loading dialog goes on to the chat callback.
        EMChatManager.getInstance().login(user.getResults().getUsername(), user.getResults().getPwd(),
                new EaseMobLoginCallback(this, dialog));
    }

    /**
     * Public, returning void and taking one View, which is the signature a layout onClick
     * attribute requires.
     */
    public void goToForgetPassword(View view) {
        startActivity(new Intent(this, ForgetPassWordActivity.class));
    }
}
