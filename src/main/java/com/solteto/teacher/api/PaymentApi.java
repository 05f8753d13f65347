/*
 * Static wrappers for the order, recharge and payment-password endpoints. Each sends one POST with
 * its arguments as body fields and leaves the response to the caller's callback.
 */
package com.solteto.teacher.api;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class PaymentApi {

	/**
	 * 
	 * 
	 * 支付
	 * 
	 */
	public static void pay(String packageId, String type,
			RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		// The package id is sent under the field name "product_id".
		params.addBodyParameter("product_id", packageId);
		params.addBodyParameter("type", type);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/orders/add", params, back);
	}

	/**
	 * 
	 * 
	 * 充值
	 * 
	 */
	public static void Recharge(String price, String type, RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		// price goes out as the caller's string, with no format or range check here.
		params.addBodyParameter("price", price);
		params.addBodyParameter("type", type);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/orders/recharge", params, back);
	}
	
	/**
	 * 验证支付密码
	 * @param back
	 */
	public static void Pay_Pass_Istrue (String pay_pass,RequestCallBack<String> back){
		RequestParams params = new RequestParams();
		// The password is sent as given, with no hashing or encoding in this method.
		params.addBodyParameter("pay_pass", pay_pass);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/wallet/mywallet/pay_pass_istrue", params, back);
	}

}
