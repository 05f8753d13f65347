/*
 * Changes the account phone number through one edit box plus a button whose label and input type
 * mark the step. Pressing "确认当前账号" turns the box into a password field, and the next press checks
 * that password. After that the box takes a new number whose code is submitted through
 * sendChangeMobile. The get-code button takes a mobile number, which first fetches an image code,
 * or an email address, which starts the countdown and requests an email code; anything else shows
 * an alert. tel records the value a code was requested for, and the submit step requires the box
 * to still match it.
 */
package com.solteto.teacher.setupactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PhoneUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.VerifyCodeTimer;

/**
 * 更换账号activity 绑定新手机
 */
public class ChangeTelNumActivity extends BaseActivity implements View.OnClickListener {

    EditText telEdit;
    EditText codeEdit;
    private Button confirmButton;
    /**
     * The current user name, used only as the hint of telEdit.
     */
    private String userName;
    /**
     * Read by sendVerification together with tel.
     */
    String sentTel;
    String sentCode;
    private LinearLayout telLayout;
    Button getCodeButton;
    ProgressDialog progressDialog;
    VerifyCodeTimer countDown;
    /**
     * Passed as the third argument of sendChangeMobile.
     */
    String pendingTel;

    /**
     * The box's value when get-code was last pressed; the submit step compares the box against it.
     */
    private String tel;

    private String verifyCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_telnum);
        // resetConfiguration must run before initViews, because initViews puts userName into the
        // hint.
        resetConfiguration();
        initViews();
        super.setTitle("更换账号");
    }

    /**
     * 数据初始化
     */
    private void resetConfiguration() {
        userName = MyApplication.getInstance().getUserName();
    }


    /**
     * 控件初始化
     */
    private void initViews() {
        confirmButton = (Button) findViewById(R.id.but_esure_tel);
        telEdit = (EditText) findViewById(R.id.edit_tel_num_change);
        getCodeButton=(Button) findViewById(R.id.but_get_verify_code_tel_num_change);
        getCodeButton.setOnClickListener(this);
        countDown=new VerifyCodeTimer(getCodeButton);
        codeEdit=(EditText)findViewById(R.id.et_verify_code_tel_num_change);
        telLayout=(LinearLayout)findViewById(R.id.ll_tel_num_change);

        telEdit.setHint(userName);
        progressDialog= DialogHelper.showProgressDialog(this);
        confirmButton.setOnClickListener(this);
    }


    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_esure_tel:
                // The first press only reconfigures the box for a password and relabels the button
                // to "确定"; nothing is sent.
                if ("确认当前账号".equals(confirmButton.getText().toString().trim())){//第一次点击确定,输入密码验证
                    telEdit.setText("");
                    telEdit.setHint("请输入密码");
                    telEdit.setEnabled(true);
                    // Combining TYPE_CLASS_TEXT with the password variation hides the typed
                    // characters.
                    telEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置编辑框输入类型为密码
                    // The key listener is replaced by a PasswordDigitKeyListener built with this
                    // activity, so that listener governs which keys the box accepts.
                    telEdit.setKeyListener(new PasswordDigitKeyListener(ChangeTelNumActivity.this));
                    confirmButton.setText("确定");
                }else {
                    // The password step runs only when the input type equals
                    // TYPE_TEXT_VARIATION_PASSWORD exactly. Any other type is handled as the
                    // new-number step.
                    if(telEdit.getInputType()== InputType.TYPE_TEXT_VARIATION_PASSWORD){//检查密码验证
                        if (TextUtils.isEmpty(telEdit.getText().toString().trim())){
                            LogUtils.showToastForever(this,"密码不能为空");
                        }else {
                            progressDialog.show();
                            ApiRequests.checkPassword(telEdit.getText().toString().trim(), new PhoneNumberResetCallback(this,this));
                        }
                    }else {//检查验证码验证
                        // PhoneUtils.isLegalMobile is checked first, so the empty check below only
                        // ever sees a value that already passed it.
                        if (PhoneUtils.isLegalMobile(telEdit.getText().toString().trim())) {
                            String newTel = telEdit.getText().toString().trim();
                            if (StringUtils.isEmpty(newTel)) {
                                LogUtils.showToastForever(this, "账号不能为空");
                            } else if (!StringUtils.isEquals(tel, newTel)) {
                                LogUtils.showToastForever(this, "验证码过期，请重新获取验证码");
                            } else {
                                verifyCode = codeEdit.getText().toString().trim();
                                if (StringUtils.isEmpty(verifyCode)) {
                                    LogUtils.showToastForever(this, "请输入验证码");
                                } else {
                                    progressDialog.show();
                                    // newTel is sent together with the code and pendingTel, and it
                                    // is also handed to the callback.
                                    ApiRequests.sendChangeMobile(newTel,verifyCode,pendingTel, new AccountChangeCallback(this,this,newTel));
                                }
                            }
                        } else {
                       LogUtils.showToastForever(this, "请输入正确的手机号码");
                        }
                    }
                }
                break;
            case R.id.but_get_verify_code_tel_num_change://获取验证码
                // tel is overwritten on every press, even when the value then proves invalid.
                tel = telEdit.getText().toString().trim();
                if (PhoneUtils.isLegalMobile(tel)) {
                    // Mobile numbers go through an image-code request first. Its loading dialog
                    // cannot be cancelled and is passed to the callback.
                    ProgressDialog dialog = DialogUtils.showLoading(ChangeTelNumActivity.this, "正在获取图形验证码");
                    dialog.setCancelable(false);
                    TeacherApi.getImgVerifyCode(new ImgCodeRequestCallback(this,this,dialog));
                }else if(ActivityUtils.regExpEmail(tel)){
                    // The email branch starts the countdown immediately; the mobile branch does
                    // not start it here.
                    countDown.start();
                    ApiRequests.sendVerifyEmailCodeV1(tel, new CodeSentDialogCallback(this,this));
                }
                else {
                    // Input that is neither a mobile number nor an email is cleared, and the alert
                    // shows the phone-number message in both cases.
                    telEdit.setText("");
                    AlertDialog.Builder builder = DialogHelper.showAlertDialog(this);
                    final AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    builder.setMessage("请输入正确的手机号码").setPositiveButton(
                            "确定", new AlertDialogDismissListener(this, dialog)).show();
                }
                break;

        }
    }


    /**
     * 验证手机号码。
     */
    final void sendVerification() {
        // Package-visible and final. It shows the progress dialog and sends tel with sentTel and
        // sentCode to TeacherApi.verifySent; no code in this class calls it.
        progressDialog.show();
        TeacherApi.verifySent(tel, sentTel, sentCode, new VerifyTokenCallback(this,this));
    }



}
