/*
 * Order screen for one study point product: it shows the product from the intent and offers
 * WeChat, Alipay and wallet payment. The self-pay and parent-pay buttons both go through
 * getPayInfo. getPayInfo either prompts for the wallet password or requests an order from the
 * server through OrderPayCallback. Alipay results arrive as messages on payHandler, whose handler
 * calls payResult to open the result screen.
 */
package com.solteto.teacher.studypoint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.bean.ClassCountBean;
import com.solteto.teacher.bean.PayType;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.view.paypasswordkeyboard.PayPasswordKeyboard;
import com.solteto.teacher.zuoyeguanli.PayResultActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单界面
 */
public class OrderActivity extends BaseActivity {

	public static final String PAY_SUCCESS = "1";
	public static final String PAY_FAILURE = "0";

	// UI 元素
	@Bind(R.id.tv_name_good) TextView goodName;
	@Bind(R.id.tv_desc_good) TextView goodDesc;
	@Bind(R.id.tv_price_order) TextView goodPrice;
	@Bind(R.id.list_pay_way) ListView payListView;  // 学点支付方式列表
	@Bind(R.id.btn_pay_parent) Button payByParent; // 家长代付按钮

	// 传递的数据
	ClassCountBean.ResultsEntity.ClassdetailEntity object;
	int producttype;

	String orderInfo;
	String orderId;

	// 支付方式类型
	private final int payByProduct = 1; // 钱包支付
	private final int payByWeChat = 2; // 微信支付
	private final int payByThirdPart = 3; // 支付宝支付
	private final int payByHBInside = 12; // 家长代付时的微信支付

	// 视图
	private Dialog dialog;
	ProgressDialog progressDialog;

	// 支付方式列表
	List<PayType> payOptions;
	BaseListAdapter<PayType> payTypeAdapter;
	PayType selectedPayWay; 	  // 最后选择的支付方式

	// 自定义键盘，用于钱包支付密码确定
	PayPasswordKeyboard payPasswordKeyboard;
	String payPassword, confirmPayPassword; // 设置钱包支付密码时两次输入的密码

	PayReq payReq;// 微信支付信息
	BroadcastReceiver payReceiver;

	// 微信支付
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	// 支付宝支付结果处理
	Handler payHandler = new PayResultHandler(this);

	/**
	 * 获取要购买的课件的信息
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order2);
		ButterKnife.bind(this);
		// 获取要购买的课件的信息
		object = (ClassCountBean.ResultsEntity.ClassdetailEntity) getIntent().getSerializableExtra("data");
		producttype = getIntent().getIntExtra("product_type", 0);
		setTitle("订单");
		// 初始化进度框
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在请求..");
		resetConfiguration();
		initViews();
	}

	// 配置支付选项列表
	private void resetConfiguration(){
		// Added first and kept as selectedPayWay with its checked flag set, so it is the option
		// used if none is tapped.
		payOptions = new ArrayList<PayType>(3);
		selectedPayWay = new PayType();
		selectedPayWay.setPayName("微信支付");
		selectedPayWay.setPayType(payByWeChat);
		selectedPayWay.setPayImg(R.drawable.wx);
		selectedPayWay.setIsChecked(true);
		payOptions.add(selectedPayWay);
		// 支付宝
		PayType zfb = new PayType();
		zfb.setPayName("支付宝支付");
		zfb.setPayType(3);
		zfb.setPayImg(R.drawable.zfb);
		payOptions.add(zfb);
		// 钱包
		PayType diandian = new PayType();
		diandian.setPayName("钱包支付");
		diandian.setPayType(1);
		diandian.setPayImg(R.drawable.qianbao);
		payOptions.add(diandian);
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		// 绑定要购买的课件的信息
		goodName.setText(object.getName());
		goodDesc.setText(object.getDesc());
		goodPrice.setText("¥"+object.getPrice());

		// 支付列表初始化，配置适配器，并绑定选项点击事件
		payTypeAdapter = new PayOptionAdapter(this,this,payOptions, R.layout.item_pay_list);
		payListView.setAdapter(payTypeAdapter);
		payListView.setOnItemClickListener(new PayOptionClickListener(this));
	}

	/**
	 * 捕获点击事件
	 * @param v
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_pay_parent:// 家长代付
				if(selectedPayWay.getPayType() == payByWeChat){
					selectedPayWay.setPayType(payByHBInside);
				}
				getPayInfo(1);
				break;
			case R.id.btn_pay_self: // 自付
				if(selectedPayWay.getPayType() == payByHBInside){
					selectedPayWay.setPayType(payByWeChat);
				}
				getPayInfo(0);
				break;
			default:
				break;
		}
	}

	/**
	 * 获取支付信息
	 * @param ifpayparent 代付1 非代付0
	 */
	public void getPayInfo( int ifpayparent) {
		LogUtils.e("order", selectedPayWay.toString());
		// 选择支付方式，如果是钱包
		progressDialog.show();
		if (selectedPayWay.getPayType()==1) {
			progressDialog.hide();
			// A null or empty stored password counts as not set, so setup is offered instead of
			// the keyboard.
			if(MyApplication.getInstance().getPay_pass()==null || MyApplication.getInstance().getPay_pass().isEmpty()){ // 未设置钱包支付密码
				// 弹出选择对话框
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("温馨提示");
				builder.setMessage("你当前还没有启明钱包支付密码，请设置启明钱包支付密码。");
				builder.setNegativeButton("取消", new DismissDialogListener(this));
				builder.setPositiveButton("确定", new PayPasswordSetupListener(this));
				builder.show();
			} else{
				// 弹出输入密码的界面
				payPasswordKeyboard = new PayPasswordKeyboard(OrderActivity.this, goodPrice, "请输入启明钱包支付密码", new PayPasswordPurchaseListener(this, ifpayparent));
			}
		}  else {
			// Every other type, 12 included, is sent as a string together with the product id and
			// product type.
			ApiService.buyClassTime(selectedPayWay.getPayType() + "", object.getId(),ifpayparent+"",producttype, new OrderPayCallback(this,this));
		}
	}

	@Override
	protected void onDestroy() {
		// Only unregistered when a receiver was assigned.
		if(payReceiver!=null){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
		}
		if(progressDialog!=null)
			progressDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * 调用微信支付
	 */
	final void sendWeChatPay(){
		// The app id is registered before each send; payReq must already be filled in by the time
		// this runs.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		wxApi.sendReq(payReq);
	}

	/**
	 * Closes this screen on success and keeps it open otherwise; the result screen then opens in
	 * every case with the code and the product price.
	 */
	public void payResult(String payResult){
		Intent intent = new Intent(OrderActivity.this, PayResultActivity.class);
		intent.putExtra("payResult", payResult);
		intent.putExtra("data", object.getPrice());
		switch (payResult) {
		case OrderActivity.PAY_SUCCESS:
			finish();
			break;
		case OrderActivity.PAY_FAILURE:
			break;
		}
		startActivity(intent);
	}

}
