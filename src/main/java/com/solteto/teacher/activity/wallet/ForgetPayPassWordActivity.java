/*
 * Verifies the teacher before the pay password is changed. The verify button fetches an image
 * captcha through ForgetPayPassImgCallback while a loading dialog that can't be cancelled is
 * shown. requestSmsVerify then sends the mobile, the type "fp", imageCode and imageCodeKey to ask
 * for the SMS code, so those two fields must be filled before it runs. The next button is enabled
 * only while the code field has text. It opens a pay password dialog whose input goes to
 * ForgetPayPassStepOneCallback.
 */
package com.solteto.teacher.activity.wallet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.activity.wallet.payui.PayDialogs;
import com.solteto.teacher.activity.wallet.payui.PayPasswordDialog;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.VerifyCodeTimer;

/**
 * 忘记支付密码 修改支付密码
 */
public class ForgetPayPassWordActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
	private Button verifyButton;// 获取图形验证码按钮
	EditText verifyCodeInput;// 验证码输入框
	private Button nextButton;// 下一步

	VerifyCodeTimer countdown;// 验证码倒计时
	String mobile;
	private String confirmPassword;

	String smsCode;// 短信验证码
	String imageCode;// 图形验证码
	/**
	 * The captcha that the teacher typed, sent with imageCode (the captcha's token) to request the SMS.
	 */
	String imageCodeKey;
	String payPassword;
	String newPassword;

	private TextView phoneText;

	PayPasswordDialog payDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pay_pass_word);
		findViews();
		initData();
		resetConfiguration();
	}

	private void resetConfiguration() {
		verifyButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		verifyCodeInput.addTextChangedListener(this);
	}

	private void initData() {
		setTitle("验证账号");
		// The mobile comes from the cached user detail, which must already be loaded when this
		// screen opens.
		mobile = MyApplication.getInstance().getMyInfoDetail().getMobile();
		phoneText.setText(mobile);
		countdown = new VerifyCodeTimer(verifyButton);
	}

	private void findViews() {
		verifyButton = (Button) findViewById(R.id.forget_pay_password_verification_btn);
		verifyCodeInput = (EditText) findViewById(R.id.forget_pay_password_verify_code);
		nextButton = (Button) findViewById(R.id.forget_pay_password_next);
		phoneText = (TextView) findViewById(R.id.forget_pay_password_phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_pay_password_verification_btn:// 获取图形验证码
			ProgressDialog dialog = DialogUtils.showLoading(this, "正在获取图形验证码");
			// Back presses and outside taps can't dismiss the loading dialog while the captcha
			// request is pending.
			dialog.setCancelable(false);
			TeacherApi.getImgVerifyCode(new ForgetPayPassImgCallback(this, this, dialog));
			break;

		case R.id.forget_pay_password_next:// 下一步
			String verifyCode = verifyCodeInput.getText().toString().trim();
			if (verifyCode.isEmpty()) {
				showToast("验证码不能为空");
				break;
			}

			// A new dialog is built on every click and stored in payDialog, replacing any earlier
			// reference.
			payDialog = new PayPasswordDialog(this,
					PayDialogs.getDecorViewDialog("请输入示例钱包支付密码", this, new ForgetPayPassStepOneCallback(this)));
			payDialog.show();

			break;

		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Turns the next button on as soon as the field holds any character and off again when it
		// is emptied. Whitespace-only input still enables it, but onClick trims that to empty and
		// rejects it.
		if (s.length() > 0) {

			nextButton.setBackgroundResource(R.drawable.bg_login_btn);
			nextButton.setClickable(true);
			nextButton.setEnabled(true);
		} else {
			nextButton.setBackgroundResource(R.drawable.bg_register_btn_no_click);
			nextButton.setClickable(false);
			nextButton.setEnabled(false);
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 请求短信验证
	 */
	final void requestSmsVerify() {
		ProgressDialog dialog = DialogUtils.showLoading(this,
				getResources().getString(R.string.img_code_check_progressdialog));
		dialog.setCancelable(false);
		// "fp" is the verification type sent with this SMS request.
		TeacherApi.verifySent(mobile, "fp", imageCode, imageCodeKey,
				new VerifyCodeCallback(this, this, dialog));
	}
}
