/*
 * Static helpers that each fill an xUtils RequestParams with form fields and POST it to one fixed
 * endpoint through the shared client from MyHttpUtil.getHttpUtils(). The caller's RequestCallBack
 * is passed straight through, so the caller handles the raw response string. No method here parses
 * a reply or keeps state between calls, so the class itself imposes no call order. List arguments
 * are turned into JSON array text with fastjson and sent as a single form field. Int arguments are
 * turned into decimal strings by concatenation.
 */
package com.solteto.teacher.api;

import com.alibaba.fastjson.JSONArray;
import com.solteto.teacher.model.json.bean.OrderDetailsBean;
import com.solteto.teacher.model.json.bean.SetNotifceSms;
import com.solteto.teacher.model.json.bean.UpdateClassBean;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

import java.util.List;
import java.util.Map;

public class ApiRequests {

	// 验证密码
	public static void checkPassword(String pass,
			RequestCallBack<String> callBack) {
		// The password is the only body field, and the outcome, success or failure, reaches the
		// caller only through callBack.
		RequestParams params = new RequestParams();
		params.addBodyParameter("pass", pass);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/changemobile/check_pass", params,
						callBack);
	}

	// 更换手机号码
	public static void sendChangeMobile(String change_mobile, String verify,
			String verify_token, RequestCallBack<String> callBack) {
		// verify_token is forwarded unchanged next to the verification code; this method neither
		// obtains nor checks it, so the value must come from the caller.
		RequestParams params = new RequestParams();
		params.addBodyParameter("change_mobile", change_mobile);
		params.addBodyParameter("verify", verify);
		params.addBodyParameter("verify_token", verify_token);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/changemobile/change_mobile", params,
						callBack);
	}

	// 更换邮箱
	public static void sendChangeEmail(String change_email, String verify,
			RequestCallBack<String> callBack) {
		// Unlike sendChangeMobile, no token field is sent, only the new address and the code.
		RequestParams params = new RequestParams();
		params.addBodyParameter("change_email", change_email);
		params.addBodyParameter("verify", verify);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/changemobile/change_email", params,
						callBack);
	}

	// 发送意见反馈
	public static void sendOptionBack(String content,
			RequestCallBack<String> callBack) {
		// content is sent unmodified as the only field.
		RequestParams params = new RequestParams();
		params.addBodyParameter("content", content);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/message/messageSend", params,
						callBack);
	}

	/* 编辑修改个人资料 */
	public static void changePersonInfo(String strkey, String strValue,
			RequestCallBack<String> callBack) {
		// The form field name is whatever the caller passes in strkey, so each call edits exactly
		// one profile field; the key is not checked against any list here.
		RequestParams params = new RequestParams();
		params.addBodyParameter(strkey, strValue);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/user/myinfo/edit", params,
						callBack);
	}

	public static void changePersonPass(String orgpass, String newPass,
			RequestCallBack<String> callBack) {
		// Uses the same edit endpoint as the other profile methods; the old password goes under
		// pass and the new one under pass2.
		RequestParams params = new RequestParams();
		params.addBodyParameter("pass", orgpass);
		params.addBodyParameter("pass2", newPass);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/user/myinfo/edit", params,
						callBack);
	}

	// 编辑个人资料
	public static void ChangePersonInfoDetails(Map<String, String> infomap,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// Each map entry becomes one body field in the map's iteration order, and each key and
		// value pair is also written to the log; an empty map still sends a request with no
		// fields.
		for (Map.Entry<String, String> entry : infomap.entrySet()) {
			params.addBodyParameter(entry.getKey(), entry.getValue());
			LogUtils.e("ykl", entry.getKey() + "------" + entry.getValue());
		}

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/user/myinfo/edit",
						params, callBack);
	}

	// 发送邮箱验证码
	public static void sendVerifyEmailCode(String email,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();

		params.addBodyParameter("email", email);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/bindingemail/SendVerifyEmailCode",
						params, callBack);
	}
	
	// 发送邮箱验证码（V1接口）
		public static void sendVerifyEmailCodeV1(String email,
				RequestCallBack<String> callBack) {
			// Same single email field as sendVerifyEmailCode; only the endpoint path, ending in
			// V1, differs.
			RequestParams params = new RequestParams();

			params.addBodyParameter("email", email);
			MyHttpUtil
					.getHttpUtils()
					.send(HttpRequest.HttpMethod.POST,
							"https://api.tutor-app.example/v1/setting/bindingemail/SendVerifyEmailCodeV1",
							params, callBack);
		}

	public static void verifyEmailCode(String email, String verify,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();

		params.addBodyParameter("email", email);
		params.addBodyParameter("verify", verify);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/bindingemail/verifyEmailCode",
						params, callBack);
	}

	// 静音时间
	public static void getStopMessageTime(RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();

		// Page 1 with size 1 asks for just the first do-not-disturb entry rather than a full list.
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", "1");
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/free_disturb_time_set/get_list",
						params, callBack);
	}

	// 添加静音时间
	public static void addStopMessageTime(String start_time, String end_time,
			String staues, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();

		// Times are forwarded as the caller's strings; no format or start-before-end check happens
		// here.
		params.addBodyParameter("start_time", start_time);
		params.addBodyParameter("end_time", end_time);
		params.addBodyParameter("status", "1");
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/free_disturb_time_set/free_disturb_time_add",
						params, callBack);
	}

	// 编辑静音时间
	public static void updateStopMessageTime(String ids, String start_time,
			String end_time, String staues, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// id names the entry to edit, the same kind of value deleteStopMessageTime sends to remove
		// one.
		params.addBodyParameter("id", ids);
		params.addBodyParameter("start_time", start_time);
		params.addBodyParameter("end_time", end_time);
		params.addBodyParameter("status", staues);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/free_disturb_time_set/free_disturb_time_edit",
						params, callBack);
	}

	// 删除静音时间
	public static void deleteStopMessageTime(String ids,
			RequestCallBack<String> callBack) {
		// Only the id is sent, so the caller must already hold an entry's id from an earlier list
		// response.
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", ids);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/free_disturb_time_set/free_disturb_time_remove",
						params, callBack);
	}

	// 获取通知短信设置
	public static void getNoticeSms(RequestCallBack<String> callBack) {
		// No body fields are added; the request is identified by its endpoint alone.
		RequestParams params = new RequestParams();
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/notice_sms/get_notice_sms",
						params, callBack);
	}

	// 添加通知短信
	public static void addNoticeSms(RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// All ten *_status_t flags are sent as "0"; setNoticeSms later sends the same ten keys
		// with values taken from a SetNotifceSms.
		params.addBodyParameter("order_add_status_t", "0");
		params.addBodyParameter("order_pay_status_t", "0");
		params.addBodyParameter("order_cancel_status_t", "0");
		params.addBodyParameter("course_appointment_status_t", "0");
		params.addBodyParameter("course_confirm_status_t", "0");
		params.addBodyParameter("course_cancel_status_t", "0");
		params.addBodyParameter("course_day_before_status_t", "0");
		params.addBodyParameter("course_hour_before_status_t", "0");
		params.addBodyParameter("money_status_t", "0");
		params.addBodyParameter("message_status_t", "0");
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/notice_sms/add",
						params, callBack);
	}

	// 设置通知短信
	public static void setNoticeSms(SetNotifceSms setNotifceSms,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// Each of the ten keys takes the value of the bean getter with the matching name; a null
		// setNotifceSms throws NullPointerException at the first getter, before anything is sent.
		params.addBodyParameter("order_add_status_t",
				setNotifceSms.getOrder_add_status_t());
		params.addBodyParameter("order_pay_status_t",
				setNotifceSms.getOrder_pay_status_t());
		params.addBodyParameter("order_cancel_status_t",
				setNotifceSms.getOrder_cancel_status_t());
		params.addBodyParameter("course_appointment_status_t",
				setNotifceSms.getCourse_appointment_status_t());
		params.addBodyParameter("course_confirm_status_t",
				setNotifceSms.getCourse_confirm_status_t());
		params.addBodyParameter("course_cancel_status_t",
				setNotifceSms.getCourse_cancel_status_t());
		params.addBodyParameter("course_day_before_status_t",
				setNotifceSms.getCourse_day_before_status_t());
		params.addBodyParameter("course_hour_before_status_t",
				setNotifceSms.getCourse_hour_before_status_t());
		params.addBodyParameter("money_status_t",
				setNotifceSms.getMoney_status_t());
		params.addBodyParameter("message_status_t",
				setNotifceSms.getMessage_status_t());
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/notice_sms/notice_sms_sets",
						params, callBack);
	}

	// 获取年级和科目
	public static void getGradeAndSubject(RequestCallBack<String> callBack) {
		// Like getMyGradeAndSubject, this sends an empty body; only the endpoint differs.
		RequestParams params = new RequestParams();
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/ask_set/grade_subject_sets",
						params, callBack);
	}

	// 获取我的年级和科目
	public static void getMyGradeAndSubject(RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/ask_set/get_ask_list",
						params, callBack);
	}

	// 添加教授科目
	public static void addGradeAndSubject(String grade_id,
			String subject_id, String course_content, List<String> class_way_id,
			List<String> class_price, String classDiscount,String goodsName,String classTime,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("grade_id", grade_id);
		params.addBodyParameter("subject_id", subject_id);
		params.addBodyParameter("course_content", course_content);
		// Each list goes out as JSON text in one field, e.g. a class_way_id list holding "1" and
		// "2" is sent as the value ["1","2"]; class_price is encoded the same way on its own.
		params.addBodyParameter("class_way_id", JSONArray.toJSONString(class_way_id));
		params.addBodyParameter("class_price", JSONArray.toJSONString(class_price));
		params.addBodyParameter("classDiscount", classDiscount);
		params.addBodyParameter("goodsName", goodsName);
		params.addBodyParameter("classTime", classTime);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/subjectset/subjectset/create_subject",
						params, callBack);
	}
	
	// 更新教授科目
	public static void updateGradeAndSubject(String goods_id, String grade_id,
			String subject_id, String course_content,
			List<String> class_way_id, List<String> class_price,
			String classDiscount,String goodsName,String classTime, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// Sends the same fields as addGradeAndSubject plus goods_id, which picks the item to edit;
		// deleteSubject uses the same goods_id key.
		params.addBodyParameter("goods_id", goods_id);
		params.addBodyParameter("grade_id", grade_id);
		params.addBodyParameter("subject_id", subject_id);
		params.addBodyParameter("course_content", course_content);
		params.addBodyParameter("class_way_id", JSONArray.toJSONString(class_way_id));
		params.addBodyParameter("class_price", JSONArray.toJSONString(class_price));
		params.addBodyParameter("classDiscount", classDiscount);
		params.addBodyParameter("goodsName", goodsName);
		params.addBodyParameter("classTime", classTime);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/subjectset/subjectset/edit",
						params, callBack);
	}

	// 设置我的年级和科目
	public static void setMyGradeAndSubject(String grade_id, String subject_id,
			RequestCallBack<String> callBack) {
		// Posts one grade_id and subject_id pair; unlike addGradeAndSubject it carries no price,
		// way, content or name fields.
		RequestParams params = new RequestParams();
		params.addBodyParameter("grade_id", grade_id);
		params.addBodyParameter("subject_id", subject_id);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/ask_set/insert_data",
						params, callBack);
	}

	public static void deleteMyGradeAndSubject(String ids,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// ids is sent as the single given string under the plural key ids; any joining of several
		// ids happens in the caller.
		params.addBodyParameter("ids", ids);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/setting/ask_set/del_ask_subject",
						params, callBack);
	}

	// 获取教授科目列表
	public static void getMySubject(String page, RequestCallBack<String> callBack) {
		// This overload sends no size field; the three-argument form below adds one.
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/subjectset/subjectset/lists",
						params, callBack);
	}
	public static void getMySubject(String page,String size, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page);
		params.addBodyParameter("size", size);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/subjectset/subjectset/lists",
						params, callBack);
	}

	// 获取年级科目教授班级code
	public static void getCodes(String type_id,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// type_id is the only field sent, and the reply reaches callBack unparsed like every other
		// method here.
		params.addBodyParameter("type_id", type_id);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST, "https://api.tutor-app.example/v1/student/findteacher/getcodes",
						params, callBack);
	}

	// 删除教授科目
	public static void deleteSubject(String id, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// The id argument is sent under goods_id, the same key updateGradeAndSubject uses to pick
		// an item.
		params.addBodyParameter("goods_id", id);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST, "https://api.tutor-app.example/v1/subjectset/subjectset/delete",
						params, callBack);
	}

	// 获取订单列表
	public static void getMyOrder(String typeID, String orderStatus, int page,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type_id", typeID);
		params.addBodyParameter("orderStatus", orderStatus);
		// page is turned into a string by concatenation, e.g. 2 becomes "2", and is also written
		// to the log.
		params.addBodyParameter("page", "" + page);
		LogUtils.e("ykl", "page:" + page);

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST, "https://api.tutor-app.example/v1/user/orders/get_list",
						params, callBack);
	}
	
	// 获取订单列表
	public static void getMyOrder(String typeID, String orderStatus, int page,int size,
			RequestCallBack<String> callBack) {
		// Same as the overload above but also sends size, converted to a string the same way.
		RequestParams params = new RequestParams();
		params.addBodyParameter("type_id", typeID);
		params.addBodyParameter("orderStatus", orderStatus);
		params.addBodyParameter("page", "" + page);
		params.addBodyParameter("size", "" + size);
		LogUtils.e("ykl", "page:" + page);

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST, "https://api.tutor-app.example/v1/user/orders/get_list",
						params, callBack);
	}

	// 获取订单详情
	public static void getOrderDetail(String typeID, String userID,
			String orderID, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// Arguments map to keys in a different order than the signature: orderID goes to orders_id
		// and userID to uuser_id.
		params.addBodyParameter("type_id", typeID);
		params.addBodyParameter("orders_id", orderID);
		params.addBodyParameter("uuser_id", userID);

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST, "https://api.tutor-app.example/v1/user/orders/get_detail",
						params, callBack);
	}

	// 搜索订单
	public static void searchOrderDetail(String typeID, String inputContent,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type_id", typeID);
		params.addBodyParameter("full_params", inputContent);
		// orderStatus is a fixed comma-separated list of codes rather than a caller value, so
		// every search sends the same status list.
		params.addBodyParameter("orderStatus", "E1,BX,E0,E1,EX,B0,B1,E2,E3");

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/user/orders/search_orders",
						params, callBack);
	}

	// 取消订单
	public static void cancelOrder(String id, String reason,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("orders_id", id);
		// determine is added only for a non-null reason; an empty string is still sent.
		if (reason != null) {
			params.addBodyParameter("determine", reason);
		}

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/user/orders/cancel",
						params, callBack);
	}

	// 预约课程
	public static void bookingClass(OrderDetailsBean mOrderDetailsBean,
			List<String> courseDate, List<String> courseWeek,
			List<String> courseTime, List<String> beenClass, String message,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// The identity fields and student_name pass through StringUtils.nullStrToEmpty before
		// being added, while total_class, telephone and message get their own handling below.
		params.addBodyParameter("name",
				StringUtils.nullStrToEmpty(mOrderDetailsBean.getGoodsName()));
		LogUtils.e("ykl","预约课程name" + 
				StringUtils.nullStrToEmpty(mOrderDetailsBean.getGoodsName()));
		params.addBodyParameter("orders_id",
				StringUtils.nullStrToEmpty(mOrderDetailsBean.getOrders_id()));
		params.addBodyParameter("subject_id",
				StringUtils.nullStrToEmpty(mOrderDetailsBean.getSubject_id()));
		params.addBodyParameter("grade_id",
				StringUtils.nullStrToEmpty(mOrderDetailsBean.getGrade_id()));
		params.addBodyParameter("teacher_id",
				StringUtils.nullStrToEmpty(mOrderDetailsBean.getTeacher_id()));
		params.addBodyParameter("student_id",
				StringUtils.nullStrToEmpty(mOrderDetailsBean.getStudent_id()));
		// With no curriculum entries the bean's timeLength is sent; otherwise the last entry's
		// total_class is used, unless StringUtils.isEmpty reports it empty, in which case
		// timeLength is used. E.g. a last entry with total_class "8" sends "8", while a last entry
		// with "" sends getTimeLength(). getCurriculum_detail() must not return null, or isEmpty()
		// throws.
		if (mOrderDetailsBean.getCurriculum_detail().isEmpty()) {
			params.addBodyParameter("total_class",
					mOrderDetailsBean.getTimeLength());
			
			
			LogUtils.e("ykl","total_class:"+mOrderDetailsBean.getTimeLength() );
		} else {
			String timeLength = null;
			if(StringUtils.isEmpty(mOrderDetailsBean.getCurriculum_detail()
					.get(mOrderDetailsBean.getCurriculum_detail().size() - 1)
					.getTotal_class()))
			{
				timeLength = mOrderDetailsBean.getTimeLength();
			}
			else
			{
			 timeLength = mOrderDetailsBean.getCurriculum_detail()
						.get(mOrderDetailsBean.getCurriculum_detail().size() - 1)
						.getTotal_class();
			}
			params.addBodyParameter("total_class", timeLength);
			LogUtils.e("ykl","total_class:"+timeLength );
		}
		params.addBodyParameter("student_name",
				StringUtils.nullStrToEmpty(mOrderDetailsBean.getStudent_name()));
		// An empty student mobile is replaced by the text 暂无 ("none yet"), so telephone gets a
		// placeholder instead of an empty value.
		params.addBodyParameter("telephone", StringUtils.isEmpty(mOrderDetailsBean
				.getStudent_mobile()) ? "暂无" : mOrderDetailsBean
				.getStudent_mobile());
		// The four schedule lists are encoded separately, each as its own JSON array, in the order
		// the caller built them.
		params.addBodyParameter("course_date",
				JSONArray.toJSONString(courseDate));
		params.addBodyParameter("course_week",
				JSONArray.toJSONString(courseWeek));
		params.addBodyParameter("course_time",
				JSONArray.toJSONString(courseTime));
		params.addBodyParameter("been_class",
				JSONArray.toJSONString(beenClass));
		// An empty message becomes the placeholder 暂无留言 ("no message yet").
		params.addBodyParameter("message",
				StringUtils.isEmpty(message) ? "暂无留言" : message);

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/course/curriculum_save/do_curriculum",
						params, callBack);
	}

	// 获取待编辑的课程
	public static void getEditClass(String orderID, String classStauts,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// orderID is sent under student_id and classStauts under id, as the keys stand.
		params.addBodyParameter("student_id", orderID);
		params.addBodyParameter("id", classStauts);

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST, "https://api.tutor-app.example/v1/course/edit_class/search_class",
						params, callBack);
	}

	public static void EditClass(List<UpdateClassBean> classInfo ,String orderid,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// The whole list is encoded as one JSON array under the key updtate_data, orderid goes
		// under id, and both are written to the log.
		params.addBodyParameter("updtate_data", JSONArray.toJSONString(classInfo));
		params.addBodyParameter("id", orderid);
		LogUtils.e("ykl", JSONArray.toJSONString(classInfo) + "----" + orderid);

		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/course/edit_class/edit_classinfo", params,
						callBack);
	}

	// 取消课程
	public static void cancelClassTime(int curriculumID,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// The int id is converted to a decimal string, e.g. 15 becomes "15".
		params.addBodyParameter("curriculum_id", "" + curriculumID);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/course/edit_class/class_cancel",
						params, callBack);
	}

	// 按年级获取科目列表
	public static void getSubjectsByGradeID(int gradeID,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// Same int-to-string conversion as cancelClassTime, sent under grade_id.
		params.addBodyParameter("grade_id", "" + gradeID);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.tutor-app.example/v1/question/question/getGradeSubjectList",
						params, callBack);
	}
}
