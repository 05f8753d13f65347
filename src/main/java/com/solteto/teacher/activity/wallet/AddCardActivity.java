/*
 * First step of adding a bank card. It takes a card number, rejects an empty one with a message,
 * and sends it to TeacherApi.Cartinfo with an AddCardCallback that holds this activity and the
 * number. When a screen it started returns result code 2, it returns 2 to its own caller and
 * closes, so both screens end together.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.school.R;

/**
 * 添加银行卡
 */
public class AddCardActivity extends BaseActivity implements View.OnClickListener {

	private Button nextButton;// 验证是否支持的银行卡

	private EditText cardInput;// 银行卡号输入

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_card);
		findViews();
		resetConfiguration();
		setListeners();
	}

	private void resetConfiguration() {
		setTitle("添加银行卡");

	}

	/**
	 * 注册按钮监听事件
	 */
	private void setListeners() {
		nextButton.setOnClickListener(this);
	}

	/**
	 * 查找控件id
	 */
	private void findViews() {
		nextButton = (Button) findViewById(R.id.add_card_next);
		cardInput = (EditText) findViewById(R.id.add_card_et);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_card_next:// 下一步
			String card = cardInput.getText().toString().trim();

			if (card.isEmpty()) {
				showToast("银行卡号不能为空");
				break;
			}

			// 验证是否支持的银行卡
			TeacherApi.Cartinfo(card, new AddCardCallback(this, this, card));

			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode, so any started screen that returns 2 closes
		// this one.
		switch (resultCode) {
		case 2:

			setResult(2);
			finish();
			break;

		default:
			break;
		}
	}
}
