/*
 * Shows the teacher's bound bank card and lets them unbind it. onCreate sends the card list
 * request through BankCardLoadCallback, which is given this activity. The unbind link opens a
 * confirmation dialog: cancel goes to BankDismissListener and OK goes to UnbindConfirmListener.
 * cardType, cardNumber, icon and cardId are package-visible.
 */
package com.solteto.teacher.activity.wallet;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.school.R;

public class MyBankAllActivity extends BaseActivity implements View.OnClickListener {

	TextView cardType;
	TextView cardNumber;
	private TextView unbindButton;
	ImageView icon;

	/**
	 * Not assigned in this class, so it stays null until code outside it sets it.
	 */
	String cardId;// 卡的ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bank_all);
		findViews();
		setTitle("我的银行卡");
		loadCards();
		resetConfiguration();
	}

	private void resetConfiguration() {
		unbindButton.setOnClickListener(this);
	}

	private void findViews() {
		unbindButton = (TextView) findViewById(R.id.my_bank_all_unbind);
		cardType = (TextView) findViewById(R.id.my_bank_all_card_type);
		cardNumber = (TextView) findViewById(R.id.my_bank_all_card_number);
		// Looked up by add_bank_card_icon, the same id the add-card screen uses for its card icon.
		icon = (ImageView) findViewById(R.id.add_bank_card_icon);

	}

	/**
	 * 加载现有银行卡
	 */
	private void loadCards() {
		TeacherApi.MyAccount_list(new BankCardLoadCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_bank_all_unbind:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("温馨提示");
			builder.setMessage("确定解除绑定");
			builder.setNegativeButton("取消", new BankDismissListener(this));
			builder.setPositiveButton("确定", new UnbindConfirmListener(this));
			builder.show();
			break;

		default:
			break;
		}
	}
}
