/*
 * Wallet home screen. It loads the balance through WalletInfoCallback and sends taps to the
 * statement, recharge, pay password and withdrawal screens. Withdrawing passes the loaded balance
 * as the "price" extra. When a started screen returns result code 10, the wallet is loaded again.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.model.json.wallet.JsonWallet;
import com.solteto.teacher.pay.RechargeActivity;
import com.solteto.teacher.school.R;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout withdrawalsLayout;// 提现布局
	private TextView incomeStatementText;// 收支明细
	private RelativeLayout rechargeLayout;// 充值
	private RelativeLayout payPasswordLayout;// 支付密码管理

	TextView balanceText;// 余额
	/**
	 * Stays null until WalletInfoCallback sets it; withdrawing is ignored until the balance loads.
	 */
	JsonWallet wallet;// 余额实体

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		findViews();
		loadWallet();
		resetConfiguration();
	}

	private void resetConfiguration() {
		withdrawalsLayout.setOnClickListener(this);
		incomeStatementText.setOnClickListener(this);
		rechargeLayout.setOnClickListener(this);
		payPasswordLayout.setOnClickListener(this);
	}

	private void loadWallet() {
		// The title is set inside loadWallet, so every reload sets it again.
		setTitle("我的钱包");

		TeacherApi.Wallet(new WalletInfoCallback(this, this));
	}

	private void findViews() {
		balanceText = (TextView) findViewById(R.id.wallet_price);
		withdrawalsLayout = (RelativeLayout) findViewById(R.id.wallet_withdrawals);
		incomeStatementText = (TextView) findViewById(R.id.wallet_withdrawals_income_statement);
		rechargeLayout = (RelativeLayout) findViewById(R.id.wallet_recharge);
		payPasswordLayout = (RelativeLayout) findViewById(R.id.wallet_pay_password);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wallet_withdrawals_income_statement:// 收支明细
			startActivity(new Intent(this, StatementActivity.class));
			break;
		case R.id.wallet_recharge:// 充值
			// Request code 10 is not checked on return. onActivityResult reacts to result code 10
			// from any screen.
			startActivityForResult(new Intent(this, RechargeActivity.class), 10);
			break;
		case R.id.wallet_pay_password:// 支付密码管理
			startActivity(new Intent(this, ForgetPayPassWordActivity.class));
			break;
		case R.id.wallet_withdrawals:// 提现
			if (wallet == null) break;
			Intent intent = new Intent(this, WithdrawalsActivity.class);
			// Requires getResults to be non-null once wallet is set. The balance is passed on
			// without any formatting.
			intent.putExtra("price", wallet.getResults().getBalance());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		
		
		case 10:
			// Sends a fresh wallet request. The old wallet value stays in place until the callback
			// replaces it.
			loadWallet();
			
			break;

		default:
			break;
		}

	}
}
