package com.solteto.teacher.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.solteto.teacher.activity.map.bean.Areas;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.hxchat.db.ContactDao;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.HanziToPinyin;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.MyHttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and the class declares no fields, so calls need no instance and keep no
 * state between requests.
 */
public class TeacherApi {
	/**
	 * Sends the push registration ID together with the mobile number, password and a fixed appstr
	 * value. No token is added here, unlike the teaching-area calls further down.
	 */
	public static void login(String registrationID, String mobile, String pass, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("pass", pass);
		// The same fixed appstr value is also sent by register and reLogin.
		params.addBodyParameter("appstr", "YOUR_APP_STR");
		params.addBodyParameter("registrationid", registrationID);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/login/do_login", params, callback);
	}

	/**
	 * 获取联系人列表
	 * 
	 * @param callback
	 */
	public static void getMailList(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/student/personal/myfriends", params, callback);
	}

	/**
	 * 获取首页广告
	 * 
	 * @param callback
	 */
	public static void getAdInformation(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// CommonParams.setMustSendRequestParams adds its shared fields to params before the send.
		// Only getAdInformation, getImgVerifyCode, getIntegral and getPersonData make this call.
		CommonParams.setMustSendRequestParams(params);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/optimize/optimize/fragList", params, callback);
	}

	public static void register(String verify_token, String mobile, String verify, String pass, String pass2,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// verify_token and verify carry the result of an earlier verification step. Both password
		// entries, pass and pass2, are sent unchanged, and no match check is made on the client.
		params.addBodyParameter("verify_token", verify_token);
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("verify", verify);
		params.addBodyParameter("pass", pass);
		params.addBodyParameter("pass2", pass2);
		params.addBodyParameter("appstr", "YOUR_APP_STR");
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/register/do_register", params, callback);
	}

	public static void reLogin(String registrationid, String token, String mcode,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("registrationid", registrationid);
		params.addBodyParameter("token", token);
		params.addBodyParameter("mcode", mcode);
		params.addBodyParameter("appstr", "YOUR_APP_STR");
		// sys and edition are fixed body values, while sv goes into the query string rather than
		// the form body.
		params.addBodyParameter("sys", "1");
		params.addBodyParameter("edition", "0");
		params.addQueryStringParameter("sv", "2.2.9");
		// reLogin is the only method here that goes through reloginSend instead of send.
		MyHttpUtil.getHttpUtils().reloginSend(HttpMethod.POST, "https://api.tutor.example/v1/login/re_login", params, callback);
	}

	public static void verifySent(String mobile, String captcha_token, String captcha, RequestCallBack<String> callback) {
		// This three-argument form has no type field and posts to a different endpoint than the
		// four-argument overload below.
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("captcha_token", captcha_token);
		params.addBodyParameter("captcha", captcha);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/verify/checkAndSentMessage", params, callback);
	}

	public static void getImgVerifyCode(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		CommonParams.setMustSendRequestParams(params);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/verify/getVerifyCode", params, callback);
	}

	public static void verifySent(String mobile, String type, String captcha_token, String captcha,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("captcha_token", captcha_token);
		params.addBodyParameter("captcha", captcha);
		// When type is null the field is left out entirely rather than sent empty.
		if (type != null) {
			params.addBodyParameter("type", type);
		}
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/verify/sent_verifyforget", params, callback);
	}

	public static void forgetPass(String verify_token, String mobile, String pass, String pass2, String verify,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("verify_token", verify_token);
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("pass", pass);
		params.addBodyParameter("pass2", pass2);
		params.addBodyParameter("verify", verify);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/login/forget_pass", params, callback);
	}

	public static void forgetPassByEmail(String verify_token, String mobile, String pass, String pass2, String verify,
			RequestCallBack<String> callback) {
		// Takes the same five fields as forgetPass, including the one named mobile, and differs
		// only in the endpoint it posts to.
		RequestParams params = new RequestParams();
		params.addBodyParameter("verify_token", verify_token);
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("pass", pass);
		params.addBodyParameter("pass2", pass2);
		params.addBodyParameter("verify", verify);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/login/forget_pass_email", params, callback);
	}

	public static void getMyEva(String level, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// level is passed through as given, with no check of its value here.
		params.addBodyParameter("level", level);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/personal/evaluation/get_evaluations", params, callback);
	}

	/**
	 * 获取首页充值个数
	 */
	public static void getRechargeNum(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/version_permissions/topAmount", params, callback);
	}

	public static String convert(String utfString) {
		StringBuilder sb = new StringBuilder();
		int i = -1;
		int pos = 0;

		// Each pass copies the plain text between pos and the next backslash-u, so text before and
		// between escapes is kept in order.
		while ((i = utfString.indexOf("\\u", pos)) != -1) {
			sb.append(utfString.substring(pos, i));
			if (i + 5 < utfString.length()) {
				pos = i + 6;
				// parseInt throws NumberFormatException if the four chars are not hex digits. Any
				// four-digit hex value, from 0 to FFFF, fits in a char.
				sb.append((char) Integer.parseInt(utfString.substring(i + 2, i + 6), 16));
			} else {
				// 不完整的转义序列原样保留
				pos = i;
				break;
			}
		}
		sb.append(utfString.substring(pos));

		return sb.toString();
	}

	public static void getIntegral(String page, String size, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		CommonParams.setMustSendRequestParams(params);
		// page and size are passed as strings exactly as the caller formats them.
		params.addBodyParameter("page", page);
		params.addBodyParameter("size", size);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/myintegral/myintegral_show", params, callback);
	}

	public static void firstPage(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/prompt/prompt_sent", params, callback);
	}

	/**
	 * 获取首页刷新数据
	 */
	public static void getreFresh(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/optimize/optimize/padTutorCache", params, callback);
	}

	/**
	 * 获取首页广告
	 */
	public static void getAdvertistments(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/debris/frag/lists", params, callback);
	}

	/**
	 * 获得消息推送列表
	 * 
	 * @param callback
	 */
	public static void getJpushList(String page, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// device_token is filled with Build.MODEL, the device model name, not a push token. type
		// is fixed at "4" and each page holds 10 entries.
		params.addBodyParameter("device_token", android.os.Build.MODEL);
		params.addBodyParameter("type", "4");
		params.addBodyParameter("page", page);
		params.addBodyParameter("size", "10");
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/myinfo/getJpushList", params, callback);
	}

	/**
	 * 设置消息读取状态
	 * 
	 * @param id
	 * @param callback
	 */
	public static void pushIsRead(String id, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("device_token", android.os.Build.MODEL);
		params.addBodyParameter("id", id);
		params.addBodyParameter("is_read", "1");
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/myinfo/pushIsRead", params, callback);
	}

	/**
	 * 获得消息推送列表
	 * 
	 * @param callback
	 */
	public static void getJpushList_refresh(String refreshNum, RequestCallBack<String> callback) {
		// A null refreshNum falls back to "10". Because page is always "1", this reloads the first
		// refreshNum entries in a single request; for example, "30" asks for page 1 with size 30.
		if (refreshNum == null) {
			refreshNum = "10";
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("device_token", android.os.Build.MODEL);
		params.addBodyParameter("type", "4");
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", refreshNum);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/myinfo/getJpushList", params, callback);
	}

	
	//退出登录
	public static void exit(Context context, String token) {
		// The old token travels only inside params, because it is cleared from storage on the next
		// two lines.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		// The token is blanked in ACache and in MyApplication before the request is sent, so the
		// local logout takes effect whatever the server replies.
		ACache.get(context).put("token", "");
		MyApplication.setToken(context, "");
		// There is no caller callback; the reply goes to a NoOpCallback built from the context.
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/exits/exits_user", params, new NoOpCallback(context));
	}
	
	public static void loginNotInLoginView(Activity activity ,String userName, String pwd) {
		// Reuses login with the current JPush registration ID, read from the application context.
		// The result goes to a LoginCallback built from the activity and the credentials rather
		// than to a caller-supplied callback.
		login(JPushInterface.getRegistrationID(activity.getApplicationContext()),userName ,pwd, new LoginCallback(activity, userName, activity ,pwd));
	}
	
	/**
	 * init contact list
	 */
	static void initContacts(Context context) throws EaseMobException {
		// Builds a map holding only three fixed entries, keyed by their usernames:
		// item_new_friends, item_groups and item_robots. Their nicks come from string resources.
		Map<String, User> contactList = new HashMap<String, User>();
		User newFriends = new User();
		// Unlike the group and robot entries, no header is set for this entry here.
		// setContactHeader gives it an empty header whenever it is applied.
		newFriends.setUsername("item_new_friends");
		String strChat = context.getResources().getString(
				R.string.Application_and_notify);
		newFriends.setNick(strChat);

		contactList.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = context.getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		contactList.put("item_groups", groupUser);

		// 添加"Robot"
		User robotUser = new User();
		String strRobot = context.getResources().getString(R.string.robot_chat);
		robotUser.setUsername("item_robots");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");
		contactList.put("item_robots", robotUser);

		// 存入内存
		((ChatHelper) AppInstance.getInstance())
				.setContactList(contactList);
		// 存入db
		ContactDao dao = new ContactDao(context);
		// The map's values are copied into a list because saveContactList takes a List. HashMap
		// gives them no defined order.
		List<User> users = new ArrayList<User>(contactList.values());
		dao.saveContactList(users);
	}

	/**
	 * 根据备注名、昵称或用户名设置联系人分组首字母
	 * 
	 * @param user
	 */
	protected static void setContactHeader(User user) {
		// Picks the display source in priority order: note name, then nick, then username,
		// skipping any that are null or empty.
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNoteName())) {
			headerName = user.getNoteName();
		} else if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		// Compares by username, so a null username throws here. The new-friends entry always gets
		// an empty header, whatever its names are.
		if (user.getUsername().equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) {
			user.setHeader("#");
		} else {
			// Converts only the first character through HanziToPinyin and keeps the first letter
			// of its result, upper-cased. For example, a nick of "zoe" gives "Z".
			user.setHeader(HanziToPinyin.getInstance()
					.get(headerName.substring(0, 1)).get(0).target
					.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			// Any header that is not a Latin letter after conversion, such as punctuation or an
			// unconverted symbol, is replaced with "#".
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}
	
	public static void changeHeaderImg(Context context,String imgPath, Photo photo ,RequestCallBack<String> callback) {
		// The limit is 5 × 1024 × 1024 = 5,242,880 bytes. File.length() returns 0 for a missing
		// file, so a bad path passes this check and is handed to the upload. In the too-large
		// branch only a toast is shown and callback is never invoked.
		if (new File(imgPath).length() > 5L * 1024 * 1024) {
			Toast.makeText(context, "图片大小不能超过5M", Toast.LENGTH_SHORT).show();
		} else {
			// Uploads to the "public" target through FileApi. AvatarUploadCallBack receives the
			// context twice, together with photo and the caller's callback, so the caller's
			// callback is reached only through it.
			FileApi.uploadFile(imgPath, "public",
					new AvatarUploadCallBack(context, photo, context ,callback));
		}
	}

	/**
	 * 获得授课地区列表
	 * @param callback
	 */
	public static void getTeachArea(  RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// The teaching-area calls add the token from MyApplication.getToken() themselves, and
		// mcode is filled with the device model name.
		params.addBodyParameter("token", MyApplication.getToken());
		params.addBodyParameter("mcode", android.os.Build.MODEL);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/personal/teacharea/get_list",params, callback);
	}

	
	/**
	 *  删除授课地区
	 * @param area_id
	 * @param callback
	 */
	public static void deleteTeachArea(String area_id,RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MyApplication.getToken());
		params.addBodyParameter("mcode", android.os.Build.MODEL);
		// area_id selects which area to remove; it is not validated here.
		params.addBodyParameter("area_id", area_id);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/personal/teacharea/delete_teacharea",params, callback);
		
	}

	/**
	 * 添加授课地区
	 * @param province
	 * @param city
	 * @param county
	 * @param address
	 * @param lon
	 * @param lat
	 * @param address_type
	 * @param callback
	 */
	public static void addTeachArea(String province, String city, String county, String address, 
			String lon, String lat, String address_type,RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MyApplication.getToken());
		// All location fields, including lon and lat, are sent as the strings the caller provides,
		// with no format or range check.
		params.addBodyParameter("province", province);
		params.addBodyParameter("city", city);
		params.addBodyParameter("county", county);
		params.addBodyParameter("address", address);
		params.addBodyParameter("lon", lon);
		params.addBodyParameter("lat", lat);
		params.addBodyParameter("address_type", address_type);
		params.addBodyParameter("mcode", android.os.Build.MODEL);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/personal/teacharea/insert_teacharea",params, callback);
		
	}

	/**
	 * 	修改授课地区
	 */
	public static void upDateTeachArea(Areas areas ,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// When areas is null nothing is sent, and the callback is never invoked.
		if (areas != null) {
			params.addBodyParameter("token", MyApplication.getToken());
			params.addBodyParameter("area_id", areas.getArea_id());
			params.addBodyParameter("province", areas.getProvince());
			params.addBodyParameter("city", areas.getCity());
			params.addBodyParameter("county", areas.getCounty());
			params.addBodyParameter("address", areas.getAddress());
			// lon and lat are turned into text with String.valueOf before being sent.
			params.addBodyParameter("lon", String.valueOf(areas.getLon()));
			params.addBodyParameter("lat", String.valueOf(areas.getLat()));
			// address_type is left out when null, whereas addTeachArea always adds it.
			if (areas.getAddress_type() != null) {
				params.addBodyParameter("address_type", areas.getAddress_type());
			}
			
			MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/personal/teacharea/update_teacharea",
					params, callback);
		}
	}
	/**
	 * 提问或回答
	 * 
	 * @param callback
	 */
	public static void Get_list_t(String getType, String page,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page);
		params.addBodyParameter("getType", getType);
		// The page size is fixed at 10.
		params.addBodyParameter("size", "10");
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/user/answer/get_list", params, callback);
	}

	/**
	 * 提问或回答详情
	 * 
	 * @param callback
	 */
	public static void Get_Detail(String id, String page,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// Sends the item id together with a page number and a fixed page size of 10.
		params.addBodyParameter("id", id);
		params.addBodyParameter("page", page);
		params.addBodyParameter("size", "10");
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/user/ask/get_detail", params, callback);
	}

	/**
	 * 老师回答学生的问题
	 * 
	 * @param callback
	 */
	public static void Add_answer(String ask_id, String content, String pic,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("ask_id", ask_id);
		// content and pic are each left out when StringUtils.isEmpty reports them empty. Neither
		// is required here, so a request with only ask_id can be sent.
		if (!StringUtils.isEmpty(content)) {
			params.addBodyParameter("content", content);
		}
		if (!StringUtils.isEmpty(pic)) {
			params.addBodyParameter("pic", pic);
		}
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/user/answer/add", params, callback);
	}

	/**
	 * 修改阅读次数
	 * 
	 * @param callback
	 */
	public static void Update_readnum(String id, String userid,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", id);
		params.addBodyParameter("user_id", userid);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/user/ask/update_readnum", params, callback);
	}

	/**
	 * 回答
	 * 
	 * @param callback
	 */
	public static void Get_list_answer(String getType, String page,
			RequestCallBack<String> callback) {
		// Posts to the same endpoint as Get_list_t but without a size field, so the page size is
		// whatever the server uses by default.
		RequestParams params = new RequestParams();
		params.addBodyParameter("getType", getType);
		params.addBodyParameter("page", page);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/user/answer/get_list", params, callback);
	}

	/**
	 * 访客
	 * 
	 * @param callback
	 */
	public static void getVistors(String page, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page);
		// Visitors are paged 20 at a time, while the other lists in this class use 10.
		params.addBodyParameter("size", String.valueOf(20));
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/myvisitor/myvisitor_info", params,
				callback);
	}

	/**
	 * 签到接口
	 * 
	 * @param callback
	 */
	public static void sign(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// Sends no fields of its own.
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/sign/insert_sign", params,
				callback);
	}

	/**
	 * 获取钱包信息
	 * 
	 * @param callback
	 */
	public static void Wallet(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/wallet/mywallet/index", params,
				callback);
	}

	/**
	 * 获取个人资料
	 * 
	 * @param callback
	 */
	public static void getPersonData(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// Like getAdInformation, this adds the shared fields from CommonParams before the send.
		CommonParams.setMustSendRequestParams(params);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/student/studentinfo/info_list", params, callback);
	}

	/**
	 * 获取已绑定账户
	 * 
	 * @param callback
	 */
	public static void MyAccount_list(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/wallet/mywallet/myaccount_list", params,
				callback);
	}

	/**
	 * 绑定钱包提交的银行卡信息
	 * 
	 * @param callback
	 */
	public static void Cartinfo(String cart, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// The card data is sent in the single field cart, with no checking here.
		params.addBodyParameter("cart", cart);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/wallet/judge_cartinfo/cartinfo", params,
				callback);
	}

	/**
	 * 解绑
	 * 
	 * @param callback
	 */
	public static void MyAccount_unband(String account,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("account", account);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/wallet/mywallet/myaccount_unband", params, callback);
	}

	/**
	 * 绑定
	 * 
	 * @param callback
	 */
	public static void MyAccount_band(String account, String account_type,
			String account_name, String idcard,String account_img,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// All five fields are added without any empty check, unlike Add_answer.
		params.addBodyParameter("account", account);
		params.addBodyParameter("account_type", account_type);
		params.addBodyParameter("account_name", account_name);
		params.addBodyParameter("idcard", idcard);
		params.addBodyParameter("account_img", account_img);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/wallet/mywallet/myaccount_band", params,
				callback);
	}

	/**
	 * 忘记交易密码
	 * 
	 * @param callback
	 */
	public static void Forget_Pay_Pass(String mobile, String pay_pass,
			String pay_pass2, String verify, String verify_token,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// Resetting the payment password sends the verification code and its token along with both
		// password entries.
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("pay_pass", pay_pass);
		params.addBodyParameter("pay_pass2", pay_pass2);
		params.addBodyParameter("verify", verify);
		params.addBodyParameter("verify_token", verify_token);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/wallet/mywallet/forget_pay_pass", params, callback);
	}

	/**
	 * 初始化交易密码
	 * 
	 * @param callback
	 */
	public static void No1_Pay_Pass(String mobile, String pay_pass,
			String pay_pass2, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// Unlike Forget_Pay_Pass, this sets the first payment password without any verification
		// code.
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("pay_pass", pay_pass);
		params.addBodyParameter("pay_pass2", pay_pass2);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/wallet/mywallet/no1_pay_pass", params,
				callback);
	}

	/**
	 * 获取交易明细
	 * 
	 * @param callback
	 */
	public static void Get_Payment(String page,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page);
		// Transaction history is paged 10 entries at a time.
		params.addBodyParameter("size", "10");
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/wallet/mywallet/get_payment", params,
				callback);
	}

	/**
	 * 提现
	 * 
	 * @param callback
	 */
	public static void Get_Withdrawals(String password, String money,
			String cardnumber, String cardtype,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("password", password);
		// money and the card fields are sent as given, with no formatting or range check on the
		// client.
		params.addBodyParameter("money", money);
		params.addBodyParameter("cardnumber", cardnumber);
		params.addBodyParameter("cardtype", cardtype);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.tutor.example/v1/withdrawals/withdrawals/get_withdrawals", params, callback);
	}

	/**
	 * 获取服务协议
	 * 
	 * @param callback
	 */
	public static void get_service_agreement(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// The document is chosen by the fixed id "4" rather than by a parameter.
		params.addBodyParameter("id", "4");
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/helpinfo/get_detail", params,
				callback);
	}

	// 获取微课分享url
	public static void getWeikeShareValue(String weikeId,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// The lesson id is sent under the field name id.
		params.addBodyParameter("id", weikeId);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/paper/paper/getWkUrlv2", params,
				callback);
	}

	public static void getVersion(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// Sends no fields of its own.
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/optimize/optimize/controlInterfaceVersion", params,
				callback);
	}
	/**
	 * 计划分享
	 * @param id
	 * @param callback
	 */
	public static void shareData(String id,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", id);
		// shareData and shareClassHomework post to the same endpoint and differ by business_type,
		// "1" here and "2" below.
		params.addBodyParameter("business_type", "1");
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/share/sharePlan", params,
				callback);
	}
	/**
	 * 批次作业分享
	 * @param id
	 * @param user_id
	 * @param batch_num
	 * @param callback
	 */
	public static void  shareClassHomework(String id, String user_id, String batch_num,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", id);
		params.addBodyParameter("business_type", "2");
		params.addBodyParameter("user_id", user_id);
		params.addBodyParameter("batch_num", batch_num);
		// Logs the share parameters through LogUtils.e under the tag "dev" before sending.
		LogUtils.e("dev","分享参数:id:"+id+",user_id:"+user_id+",batch_num:"+batch_num);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/share/sharePlan", params,
				callback);
	}
	// 更新版本
	public static void updateApp(RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// Sends no fields of its own.
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/optimize/optimize/getNewVersion", params,
				callback);
	}
	/**
	 * 获取聊天框用户信息
	 * @param user_code
	 * @param callback
	 */
	public static void getChatUserInfo(String user_code,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// user_code is sent as given, with no check here.
		params.addBodyParameter("user_code", user_code);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/homework/homework/getHeaderWithName", params,
				callback);
	}

	/**
	 * 充值
	 */
	public static void Recharge(String price, String type,
			RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		// price and type are passed through as strings, with no check on their values.
		params.addBodyParameter("price", price);
		params.addBodyParameter("type", type);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.tutor.example/v1/user/orders/recharge", params,
				callback);
	}

	/**
	 * 获取教师首页显示信息
	 * @param back
	 */
	public static void teachHomepage(String user_code,RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("user_code", user_code);
		// This call and getMyInfoDetail post to a different host than every other request in this
		// class.
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				"https://api.teacher-app.example/v1/home/teacher/index", params, back);
	}

	/**
	 * 我的个人资料信息
	 * @param back
	 */
	public static void getMyInfoDetail(String user_code,RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		// user_code is sent under the field name id, and is left out entirely when null.
		if (user_code != null) {
			params.addBodyParameter("id", user_code);
		}
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/myinfo/get_myinfo",
						params, back);
	}
}
