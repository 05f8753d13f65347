package com.solteto.teacher.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.hxchat.activity.ChatActivity;

/**
 * Chats with people who are not in the teacher's contacts (students of a homework, senders of a
 * new message). Each such user is saved on the device, in the preference "strangers": a JSON
 * object from chat user name to {"name", "pic"}, the display name and picture that the server
 * gives for that user.
 */
public class StrangerChatUtils {

    static final String STRANGERS_KEY = "strangers";

    private StrangerChatUtils() {
    }

    /**
     * Saves the user as a stranger, once, and asks the server for their name and picture.
     */
    public static void saveStranger(Context context, String username) {
        if (StringUtils.isEmpty(username)) {
            return;
        }
        JSONObject strangers = readStrangers(context);
        // An already-saved user triggers no second server request, and their stored name and
        // picture stay as they are.
        if (strangers.containsKey(username)) {
            return;
        }
        // The user is saved empty first, so they stay known even if the info request fails.
        // updateStranger fills in the details later.
        strangers.put(username, new JSONObject());
        PreferenceHelper.setData(context, STRANGERS_KEY, strangers.toJSONString());
        // The application context is passed so the callback holds no Activity once the screen
        // closes.
        TeacherApi.getChatUserInfo(username,
                new StrangerInfoCallback(context.getApplicationContext(), username));
    }

    /**
     * Saves the user as a stranger and opens a one-to-one chat with them.
     */
    public static void chatToStranger(Context context, String username) {
        if (StringUtils.isEmpty(username)) {
            return;
        }
        saveStranger(context, username);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", username);
        intent.putExtra("chatType", 1);
        context.startActivity(intent);
    }

    /**
     * Stores the name and picture of a saved stranger.
     */
    static void updateStranger(Context context, String username, String name, String pic) {
        // The preference is read again rather than reused, so strangers saved while the request
        // ran are kept. A username not yet saved is simply added.
        JSONObject strangers = readStrangers(context);
        JSONObject info = new JSONObject();
        info.put("name", name);
        info.put("pic", pic);
        strangers.put(username, info);
        PreferenceHelper.setData(context, STRANGERS_KEY, strangers.toJSONString());
    }

    static JSONObject readStrangers(Context context) {
        String stored = PreferenceHelper.getData(context, STRANGERS_KEY);
        if (StringUtils.isEmpty(stored)) {
            return new JSONObject();
        }
        try {
            // parseObject can give null, and text that does not parse starts over from empty. The
            // next save then drops the old contents.
            JSONObject strangers = JSON.parseObject(stored);
            return strangers == null ? new JSONObject() : strangers;
        } catch (com.alibaba.fastjson.JSONException e) {
            LogUtils.e("StrangerChatUtils", "bad stored strangers, starting over: " + e);
            return new JSONObject();
        }
    }
}
