/*
 * Second reset screen that takes the new password twice; the ok button hands off to
 * PasswordOkClickListener. The text and phone fields are package-visible and are not set here.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.solteto.teacher.school.R;

public class ForgetPasswordNextStepActivity extends BaseActivity {

	private Button okBtn;

	EditText passEt, pass2Et;

	String passText, pass2Text;

	String phoneText, verifyText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_next_step);
		setTitle("新的密码");
		passEt = (EditText) findViewById(R.id.pass_et);
		pass2Et = (EditText) findViewById(R.id.pass2_et);

		okBtn = (Button) findViewById(R.id.ok_btn);

		okBtn.setOnClickListener(new PasswordOkClickListener(this));

	}

}
