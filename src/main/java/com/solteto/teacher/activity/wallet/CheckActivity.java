/*
 * Shows the card name and amount passed in by the starting screen, with ¥ before the amount.
 * Tapping the OK button, the only view given this listener, closes it with result code 2.
 */
package com.solteto.teacher.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 * 审核流程提示
 */
public class CheckActivity extends BaseActivity implements View.OnClickListener {

	private Button okButton;
	private TextView cardName;
	private TextView price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check);
		findViews();
		initData();
		resetConfiguration();
	}

	private void resetConfiguration() {
		okButton.setOnClickListener(this);
	}

	private void initData() {
		setTitle("提现");
		String cardName_ = getIntent().getStringExtra("card_name");
		String price_ = getIntent().getStringExtra("price");
		cardName.setText(cardName_);
		// If the price extra is missing, the null is concatenated and shows as "¥null".
		price.setText("¥" + price_);
	}

	private void findViews() {
		cardName = (TextView) findViewById(R.id.check_card_name);
		price = (TextView) findViewById(R.id.check_price);
		okButton = (Button) findViewById(R.id.check_ok);
	}

	@Override
	public void onClick(View v) {
		// Result code 2 is the value AddCardActivity checks in onActivityResult to close itself as
		// well.
		setResult(2);
		finish();
	}
}
