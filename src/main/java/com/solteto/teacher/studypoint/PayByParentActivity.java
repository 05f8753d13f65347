/*
 * Shows a QR code and a price for a payment someone else completes, then polls the server until it
 * reports success. The JSON extra is parsed into payInfo, which the share listener, the poller and
 * its callback all read. Each PayResultPoller run sends one request, and each reply other than
 * success schedules the next run through getResult. The destroyed flag ends that chain.
 */
package com.solteto.teacher.studypoint;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.bean.PayTypeByParentBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.QRCodeUtils;
import com.solteto.teacher.utils.StringUtils;

/**
 * 展示二维码的页面，通过轮询来获知支付的结果
 * 如果支付结果为成功，则跳转到支付成功页面并结束当前页面
 */

public class PayByParentActivity extends BaseActivity {
	
	PayTypeByParentBean payInfo; // 支付信息
	private TextView priceText; // 价格显示
	private ImageView qrImage; // 二维码显示
	private Button shareButton; // 分享按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_by_parent);
		setTitle("他人代付");
		// initViews must run first because resetConfiguration writes into the views it looks up.
		initViews();
		resetConfiguration();
	}

	private void resetConfiguration() {
		// 解析页面跳转传递过来的数据
		String data = getIntent().getStringExtra("data");
		// An empty or missing extra, or a parse error, leaves payInfo unset and starts no polling.
		if (!StringUtils.isEmpty(data)) {
			try {
				payInfo = JSON.parseObject(data, PayTypeByParentBean.class);
			} catch (JSONException e) {
				LogUtils.showToastForever(this, "数据解析错误");
				return;
			}
			// 生成二维码，让家长扫描
			int size = getWindowManager().getDefaultDisplay().getWidth() * 7 / 10;
			Bitmap qrcodeBitmap = QRCodeUtils.createQRImage(payInfo.getResults().getCode_url(), size, size);
			qrImage.setImageBitmap(qrcodeBitmap);    
			
			priceText.setText("¥" + payInfo.getResults().getPrice());
			getResult();
		}
	}
	
	private void initViews() {	
		// 绑定view和变量
		priceText = ((TextView) findViewById(R.id.tv_price_show));
		qrImage = (ImageView) findViewById(R.id.img_erweima_show);
		shareButton = (Button) findViewById(R.id.btn_share_parent_pay);
		shareButton.setOnClickListener(new SharePayClickListener(this));
	}
	
	public void getResult(){
		// Each call schedules a single poll 1500 ms later through the share button's view queue.
		shareButton.postDelayed(new PayResultPoller(this), 1500);
	}
	
	/**
	 * Set in onDestroy and checked by PayResultPoller before each request, so the chain stops at
	 * the next tick after the screen is destroyed.
	 */
	boolean destroyed; // 页面是否已经被销毁
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

}
