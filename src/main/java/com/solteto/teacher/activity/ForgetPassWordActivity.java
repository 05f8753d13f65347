/*
 * First step of a password reset. It collects the phone number, two passwords and a verification
 * code, and binds a VerifyCodeTimer to the send button. Sending the code and moving to the next
 * step are handled by separate listeners. resetConfiguration calls TeacherApi.verifySent with
 * phone, the type "fp", verifyType and verifyKey, and VerifyTokenCallback gets the reply.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.VerifyCodeTimer;

public class ForgetPassWordActivity extends BaseActivity {
	String phone; // 手机号
	EditText phoneEt, passEt, pass2Et, verifyCodeEt; // 电话输入框，密码1输入框，密码2输入框，验证码输入框
	private Button verifyBtn, nextStepBtn;

	VerifyCodeTimer verifyTimer;

	String	passText, pass2Text, verifyCodeText;

    ProgressDialog progressDialog;

	String phoneText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pass_word);

		setTitle("忘记密码");
		passEt = (EditText) findViewById(R.id.pass_et);
		pass2Et = (EditText) findViewById(R.id.pass2_et);
		phoneEt = (EditText) findViewById(R.id.tel_et);
		verifyCodeEt = (EditText) findViewById(R.id.verify_code_et);

		verifyBtn = (Button) findViewById(R.id.verification_btn);
		// The timer is given the send button so it can drive that button's countdown.
		verifyTimer = new VerifyCodeTimer(verifyBtn);

        progressDialog = DialogHelper.showProgressDialog(this);

		nextStepBtn = (Button) findViewById(R.id.next_step_btn);
		nextStepBtn.setOnClickListener(new ForgetPassSubmitClickListener(this));
		verifyBtn.setOnClickListener(new SendVerifyCodeClickListener(this));

	}

    String verifyType, verifyKey;

    /**
     * phone, verifyType and verifyKey are package-visible and are not set in this class, so they
     * must be filled before this is called.
     */
    final void resetConfiguration() {
        TeacherApi.verifySent(phone, "fp", verifyType, verifyKey, new VerifyTokenCallback(this, this));
    }

}
