/*
 * Static helpers that each build a form body and POST it through the shared HttpUtils from
 * MyHttpUtil to a fixed endpoint on the learning platform API. None of them blocks or returns a
 * value; the response string reaches the caller only through the RequestCallBack it passes in. The
 * two purchase methods choose their endpoint the same way, from an int type, and differ only in
 * the password field and in the endpoint for type 2.
 */
package com.solteto.teacher.studypoint;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class ApiService {
	
	/**
	 * The request body is empty; the endpoint gets no parameters from this method.
	 */
	public static void oldConvertLearn(RequestCallBack<String> responseHandler){
		RequestParams params = new RequestParams();

		HttpUtils mHttpUtils = MyHttpUtil.getHttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				"https://api.learning-platform.example/v1/lesson/learn/oldUserConvertLearn", params,
				responseHandler);
	}


	/**
	 * The page is sent exactly as the caller gives it.
	 */
	public static void listwater(String i,RequestCallBack<String> responseHandler){
		RequestParams params = new RequestParams();

		//学分
		params.addBodyParameter("page", i);
		// Page size is fixed at 10, so each page step covers 10 records.
		params.addBodyParameter("size", "10");

		HttpUtils mHttpUtils = MyHttpUtil.getHttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				"https://api.learning-platform.example/v1/lesson/learn/learnWater", params,
				responseHandler);
	}

	/**
	 * Posts to the learn list endpoint with the given page and size.
	 */
	public static void learnlist(int page,String size,RequestCallBack<String> responseHandler){
		RequestParams params = new RequestParams();

		// page is turned into text with String.valueOf, so 3 is sent as "3"; size is passed
		// through as given, unlike listwater, which fixes it at 10.
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("size", size);

		HttpUtils mHttpUtils = MyHttpUtil.getHttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				"https://api.learning-platform.example/v1/lesson/learn/learnList", params,
				responseHandler);
	}
	
	/**
	 * Checks the state of the one order whose id is sent as order_id.
	 */
	public static void getPayResult(String orderId,RequestCallBack<String> responseHandler){
		RequestParams params = new RequestParams();
		
		//订单id orderId
		params.addBodyParameter("order_id",orderId);
		
		HttpUtils mHttpUtils = MyHttpUtil.getHttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				"https://api.learning-platform.example/v1/user/orders/checkClassOrder", params,
				responseHandler);
	}
	
	/**
	 * payType, class_id and goodType become the form fields type, product_id and is_paid; the int
	 * type only selects the endpoint.
	 */
	public static void buyClassTime(String payType,String class_id,String goodType,int type,RequestCallBack<String> responseHandler){
		RequestParams params = new RequestParams();
		
		String url = "";
		
		//支付方式 class id,is_paid,isHomework
		params.addBodyParameter("type",payType);
		params.addBodyParameter("product_id",class_id);
		params.addBodyParameter("is_paid",goodType);
		
		// For example, type 2 with payType "1" posts type=1 to buyLearn, while type 0 posts the
		// same fields to class_add.
		switch (type) {
		case 0:
			url = "https://api.learning-platform.example/v1/user/orders/class_add";//加课链接
			break;
		case 1:
			url = "https://api.learning-platform.example/v1/user/orders/buyHomework";//答疑链接
			break;
		case 2:
			url = "https://api.learning-platform.example/v1/user/orders/buyLearn";//学点链接
			break;
		}
		
		HttpUtils mHttpUtils = MyHttpUtil.getHttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,url,
				params,responseHandler);
	}

	/**
	 * Sends the same fields as buyClassTime plus password, taken from pw;
	 * PayPasswordPurchaseListener calls this with the keyboard input.
	 */
	public static void buyClassTimeNew(String pw,String payType,String class_id,String goodType,int type,RequestCallBack<String> responseHandler){
		RequestParams params = new RequestParams();

		String url = "";

		//支付方式 class id,is_paid,isHomework
		params.addBodyParameter("type",payType);
		params.addBodyParameter("product_id",class_id);
		params.addBodyParameter("password",pw);
		params.addBodyParameter("is_paid",goodType);

		switch (type) {
		case 0:
			url = "https://api.learning-platform.example/v1/user/orders/class_add";//加课链接
			break;
		case 1:
			url = "https://api.learning-platform.example/v1/user/orders/buyHomework";//答疑链接
			break;
		case 2:
			// Only type 2 differs from buyClassTime, going to buyLearnNew instead of buyLearn.
			url = "https://api.learning-platform.example/v1/user/orders/buyLearnNew";//学点链接
			break;
		}

		HttpUtils mHttpUtils = MyHttpUtil.getHttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,url,
				params,responseHandler);
	}
}
