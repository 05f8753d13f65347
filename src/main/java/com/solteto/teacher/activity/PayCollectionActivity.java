/*
 * Lets the user pay an order, named by the "id" extra, for the "price" extra, through one of four
 * methods picked by tapping a row whose check icon is then highlighted. Tapping the pay button
 * branches on selectedPayIndex. The wallet path checks the stored pay password and the loaded
 * balance before asking for the password in a dialog. The other three paths call PaymentApi.pay
 * with a type code and hand the outcome to a callback. onActivityResult either reloads the wallet
 * balance or reports a "pay_result" string in a dialog.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.wallet.payui.PayDialogs;
import com.solteto.teacher.activity.wallet.payui.PayPasswordDialog;
import com.solteto.teacher.api.PaymentApi;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayCollectionActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Stays null until the first WeChat attempt, so onDestroy unregisters only a receiver that was
	 * really registered.
	 */
	BroadcastReceiver payResultReceiver = null;
	private TextView priceText;
	TextView balanceText;
	/**
	 * Parsed as a double by the wallet path; while it is still null, that path only closes the
	 * progress dialog.
	 */
	String balance;
	Dialog balanceDialog;
	private LinearLayout walletPayLayout;
	
	private LinearLayout paypalLayout;
	private LinearLayout weichatLayout;
	private LinearLayout unionPayLayout;

	private Button payButton;
	/**
	 * Index 0 is the wallet row, 1 the pay_paypal row, 2 the WeChat row and 3 the pay_yinlian row;
	 * the same index picks the entry of checkImages to highlight.
	 */
	private int selectedPayIndex = 0;
	/**
	 * initViews fills this in the same order as the selectedPayIndex values, and
	 * refreshPayMethodChecks relies on that order.
	 */
	private ImageView[] checkImages = new ImageView[4];

	PayPasswordDialog passwordDialog;

	String orderId;
	/** First and second wallet password entries, and the UnionPay transaction number. */
	String orderNumber, paymentNote, extraText;
	/**
	 * 价格
	 */
	private String price;
	private String payUrl;
	/**
	 * Type codes sent as the second argument of PaymentApi.pay.
	 */
	public final static String PAY_TYPE_ALIPAY = "1";
	public final static String PAY_TYPE_WECHAT = "2";
	public final static String PAY_TYPE_PAYPAL = "3";//贝宝支付
	public final static String PAY_TYPE_UNIONPAY = "4";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);

		initViews();

		// Must run after initViews because it writes the price into priceText.
		resetConfiguration();

		paypalLayout.setOnClickListener(this);
		weichatLayout.setOnClickListener(this);
		unionPayLayout.setOnClickListener(this);
		walletPayLayout.setOnClickListener(this);
		payButton.setOnClickListener(this);
	}
	
	@Override
	protected void onDestroy() {
		if (payResultReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
		}
		super.onDestroy();
	}


	private void resetConfiguration() {
		setTitle("支付");
		orderId = getIntent().getStringExtra("id");
		price = getIntent().getStringExtra("price");
		payUrl = getIntent().getStringExtra("url");
		priceText.setText("￥"+price);
		loadWallet();
	}

	private void loadWallet() {
		TeacherApi.Wallet(new WalletBalanceCallback(this, this));

	}
	

	/** 初始化控件 */
	private void initViews() {
		priceText = (TextView) findViewById(R.id.pay_price);
		balanceText = (TextView) findViewById(R.id.pay_balance);
		walletPayLayout = (LinearLayout)findViewById(R.id.pay_wallet_pay);
		
		paypalLayout = (LinearLayout)findViewById(R.id.pay_paypal);
		
		weichatLayout = (LinearLayout)findViewById(R.id.pay_weichat_pay);
		unionPayLayout = (LinearLayout)findViewById(R.id.pay_yinlian_pay);
		payButton = (Button)findViewById(R.id.pay_ok);
		checkImages[0] = (ImageView)findViewById(R.id.pay_wallet_check);
		checkImages[1] = (ImageView)findViewById(R.id.pay_alipay_check);
		checkImages[2] = (ImageView)findViewById(R.id.pay_weichat_check);
		checkImages[3] = (ImageView)findViewById(R.id.pay_uppay_check);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pay_ok: {
			final ProgressDialog progressDialog = DialogHelper.showProgressDialog(this);
			progressDialog.setMessage(getResources().getString(R.string.progressDialog_getData));
			progressDialog.show();
			if (selectedPayIndex == 0) {
				// A null or empty stored pay password leads to a prompt to set one, and the
				// balance check is skipped.
				if(null != MyApplication.getInstance().getPay_pass()
						&& !MyApplication.getInstance().getPay_pass().isEmpty()) {
					// Both strings are parsed as doubles, e.g. balance "50.00" and price "80" open
					// the top-up dialog; a balance not yet loaded only closes the progress dialog.
					if (balance == null) {
						progressDialog.dismiss();
					} else if (Double.parseDouble(balance) < Double.parseDouble(price)) {
						progressDialog.dismiss();
						balanceDialog = DialogHelper.checkSchool(this, getResources().getDrawable(R.drawable.note), 
								"您的余额不足", "余额充值", "其他支付方式", new RechargeClickListener(this),
								new DismissClickListener(this));
					} else {
						progressDialog.dismiss();
						// The progress dialog is closed before the password dialog opens; what is
						// entered is handed to WalletPayCallback.
						passwordDialog = new PayPasswordDialog(this, PayDialogs.getDecorViewDialog(
								"请输入优学钱包支付密码", this, new WalletPayCallback(this)));
						passwordDialog.show();
					}
				}else {
					progressDialog.dismiss();
					AlertDialog.Builder  alert = new AlertDialog.Builder(this);
					alert.setTitle("温馨提示");
					alert.setMessage("你当前还没有优学钱包支付密码，请设置优学钱包支付密码。");
					alert.setNegativeButton("取消", new DismissOnlyListener(this));
					alert.setPositiveButton("确定",new SetWalletPasswordListener(this));
					alert.show();
				}
				
			} else if (selectedPayIndex == 1) { //贝宝支付
				// Index 1 sends PAY_TYPE_PAYPAL, "3". This branch never dismisses the progress
				// dialog itself, so it is passed to the callback.
				PaymentApi.pay(orderId, PAY_TYPE_PAYPAL + "" , new AlipayOrderCallback(this, this,progressDialog));
			} else if (selectedPayIndex == 2) {
				// The receiver is created and registered at most once, however often pay is
				// tapped, so repeated attempts do not stack receivers.
				if (payResultReceiver == null) {
					IntentFilter filter = new IntentFilter("pay_weichat");
					payResultReceiver = new PayResultReceiver(this);
					LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, filter);
				}
				// A fresh PayReq is made for each attempt; sendWechatRequest later sends whatever
				// this object holds at that time.
				payRequest = new PayReq();
				PaymentApi.pay(orderId, "2" + "", new WeixinPrepayCallback(this, this,progressDialog));
				wxApi.registerApp("YOUR_WECHAT_APP_ID");
			} else if (selectedPayIndex == 3) {//云闪付支付（银联支付）
				PaymentApi.pay(orderId, PAY_TYPE_UNIONPAY + "", new UnionpayCallback(this,this,progressDialog));
			}
			break;
		}
		case R.id.pay_wallet_pay: 
			// Tapping the method that is already selected is ignored, so the icons are redrawn
			// only when the choice really changes.
			if (selectedPayIndex != 0) {
				selectedPayIndex = 0;
				refreshPayMethodChecks();
			}
			break;
		case R.id.pay_paypal:
			if (selectedPayIndex != 1) {
				selectedPayIndex = 1;
				refreshPayMethodChecks();
			}
			break;
		case R.id.pay_weichat_pay:
			if (selectedPayIndex != 2) {
				selectedPayIndex = 2;
				refreshPayMethodChecks();
			}
			break;
		
		case R.id.pay_yinlian_pay:
			if (selectedPayIndex != 3) {
				selectedPayIndex = 3;
				refreshPayMethodChecks();
			}
			break;
		default:
			break;
		}
	}
	
	//在线支付检查
	private void refreshPayMethodChecks() {
		// Every icon is set on each pass, checked for the selected index and normal for the rest,
		// so no earlier state remains.
		for (int i = 0; i < checkImages.length; i++) {
			if (i == selectedPayIndex) {
				checkImages[i].setImageResource(R.drawable.ic_pay_check);
			} else {
				checkImages[i].setImageResource(R.drawable.ic_pay_normal);
			}
		}		
	}

	private static final int SDK_PAY_FLAG = 1;

	Handler handler = new AlipayResultHandler (this) ;

	PayReq payRequest;

	/**
	 * Built during field initialisation, before onCreate runs, and shared by the WeChat branch of
	 * onClick and sendWechatRequest.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	/**
	 * 微信支付
	 */
	final void sendWechatRequest() {
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		wxApi.sendReq(payRequest);
	}
	
	
	
	private final  String channelCode = "01";

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 10 only reloads the balance; any other code is treated as a payment result,
		// but only when data is present.
		if (resultCode == 10) {
			loadWallet();
		} else {
			if (data != null) {
				String msg = "";
				String str = data.getExtras().getString("pay_result");
				/*** 支付成功 */
				boolean isPayed = false;
				// The comparison ignores case, so "SUCCESS" still counts as paid. A pay_result
				// other than success, fail or cancel leaves the message empty.
				if (str.equalsIgnoreCase("success")) {
					isPayed = true;
					msg = "支付成功！";
				} else if (str.equalsIgnoreCase("fail")) {
					msg ="支付失败！";
				} else if (str.equalsIgnoreCase("cancel")) {
					msg = "用户取消了支付";
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("支付结果通知");
				builder.setMessage(msg);
				builder.setInverseBackgroundForced(true);
				// isPayed, which is true only for success, is passed to ConditionalFinishListener
				// together with this activity.
				builder.setNegativeButton("确定", new ConditionalFinishListener(this, isPayed));
				builder.create().show();
			}
		}
	}
	/**
	 * Opens NetActivity with payUrl, the order id and a fixed "from" value of "saoyisao".
	 */
	public void downWeike () {
		Intent in = new Intent(this,NetActivity.class);
		in.putExtra("url", payUrl);
		in.putExtra("from", "saoyisao");
		in.putExtra("id", orderId);
		startActivity(in);
	}


	
}
