/*
 * Handles push broadcasts from the JPush SDK. Every broadcast, whatever its action, adds one to
 * the application's push counter and sets the launcher badge. Custom messages and arriving
 * notifications are parsed by extraToBean into a PushMessage and posted on the BusHolder event
 * bus. When a notification is opened, an activity is started, chosen from the "url" and "type"
 * keys of its extra JSON. extraToBean also writes "read_nums" into the static
 * ClassRoomActivity.unreadCount.
 */
package com.solteto.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.c.a.b.a.i;
import com.solteto.teacher.activity.NetActivity;
import com.solteto.teacher.activity.OpenAnimationActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.banjiguanlin.ClassRoomActivity;
import com.solteto.teacher.push.PushMessage;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.LogUtils;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {

		// The counter is raised before the action is checked, so registration and connection
		// broadcasts count too.
		int pushNum = MyApplication.getInstance().getPushNum() + 1;
		MyApplication.getInstance().setPushNum(pushNum);
		ShortcutBadger.applyCount(context, 1);
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			PushMessage pushMessage = extraToBean(bundle.getString(JPushInterface.EXTRA_EXTRA));
			BusHolder.getBusInstance().post(pushMessage);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			LogUtils.e("devlog", "通知数据源:" + extra);
			PushMessage pushMessage = extraToBean(extra);
			// Only notification broadcasts attach the notification id; custom messages post
			// without one.
			pushMessage.setNotifactionId(notifactionId);
			BusHolder.getBusInstance().post(pushMessage);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			//自定义处理
			String url = null, openType = null;
			try {
				String jsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
				if (jsonStr != null && !"".equals(jsonStr)) {
					// The extra is read as a fastjson map; only "url" and "type" are used here.
					Map<String, String> jsonMap = JSON.parseObject(jsonStr, Map.class);
					if (jsonMap.containsKey("url")) {
						url = jsonMap.get("url");
					}
					openType = jsonMap.get("type");
				}
			} catch (JSONException e) {
				// malformed extra: fall through to the launch screen
			}
			// The url branch wins over the type branch. The type branch is used only when the url
			// test fails and a type is present. The launch screen is the last fallback.
			if (!i.isEmpty(url)) {
				Intent newintent = new Intent(context, NetActivity.class);
				newintent.putExtra("url", url);
				newintent.putExtra("title", bundle.getString(JPushInterface.EXTRA_ALERT));
				// NEW_TASK is needed to start an activity from a receiver's non-activity context.
				newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(newintent);
			} else if (openType != null) {
				// PushMessage.getActionClass maps the type string to the activity class. The whole
				// push bundle is passed on as "data".
				Intent newintent = new Intent(context, PushMessage.getActionClass(openType));
				newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				newintent.addCategory(Intent.CATEGORY_LAUNCHER);
				newintent.putExtra("data", bundle);
				context.startActivity(newintent);
			}else {
				Intent newintent = new Intent(context, OpenAnimationActivity.class);
				newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(newintent);
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
		}
	}

	//解析推送过来的Json，封装成推送对象PushMessage
	public static PushMessage extraToBean(String extra) {
		// A null extra gives a PushMessage built from null with no fields set. Otherwise five keys
		// are copied, and any missing key yields null.
		PushMessage pushMessage = new PushMessage(extra);
		if (extra != null) {
			Map<String, String> jsonMap = JSON.parseObject(extra, Map.class);
			pushMessage.setType(jsonMap.get("type"));
			pushMessage.setName(jsonMap.get("name"));
			pushMessage.setRead_nums(jsonMap.get("read_nums"));
			pushMessage.setJsonstr(jsonMap.get("jsonstr"));
			pushMessage.setId(jsonMap.get("id"));
			// This is a static side effect made on every parse.
			ClassRoomActivity.unreadCount = jsonMap.get("read_nums");
		}
		return pushMessage;
	}

}
