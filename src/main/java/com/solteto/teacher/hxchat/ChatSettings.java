/*
 * Reads and writes one SharedPreferences file that belongs to the app, and each setter commits at
 * once so a read right after sees the value. The account id and password are stored as strings.
 * The four notification switches are booleans that count as on until something else is stored, and
 * the muted chats are comma-separated strings split into lists when read. closeDB goes to the
 * shared database helper, not to the preferences.
 */
package com.solteto.teacher.hxchat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solteto.teacher.hxchat.db.ChatDbOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chat settings model: the chat account, the notification switches and the chats whose
 * messages raise no notification, kept in SharedPreferences.
 */
public class ChatSettings {

    private static final String PREFS_NAME = "chat_settings";
    private static final String KEY_HX_ID = "hx_id";
    private static final String KEY_PASSWORD = "hx_password";
    private static final String KEY_MSG_NOTIFICATION = "setting_msg_notification";
    private static final String KEY_MSG_SOUND = "setting_msg_sound";
    private static final String KEY_MSG_VIBRATE = "setting_msg_vibrate";
    private static final String KEY_MSG_SPEAKER = "setting_msg_speaker";
    private static final String KEY_DISABLED_GROUPS = "disabled_groups";
    private static final String KEY_DISABLED_IDS = "disabled_ids";

    private final Context context;
    private final SharedPreferences preferences;

    public ChatSettings(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable by this app only, and every ChatSettings built here
        // opens the same file by name.
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getHXId() {
        // Null until an id has been saved.
        return preferences.getString(KEY_HX_ID, null);
    }

    public void saveHXId(String hxId) {
        // commit writes synchronously and blocks the caller until the value is stored.
        preferences.edit().putString(KEY_HX_ID, hxId).commit();
    }

    public String getPwd() {
        return preferences.getString(KEY_PASSWORD, null);
    }

    /**
     * A null password is removed, which ends the login.
     */
    public void savePassword(String password) {
        if (password == null) {
            preferences.edit().remove(KEY_PASSWORD).commit();
        } else {
            preferences.edit().putString(KEY_PASSWORD, password).commit();
        }
    }

    public boolean getSettingMsgNotification() {
        // An unset switch reads as true, so notification, sound, vibration and speaker all start
        // on.
        return preferences.getBoolean(KEY_MSG_NOTIFICATION, true);
    }

    public boolean getSettingMsgSound() {
        return preferences.getBoolean(KEY_MSG_SOUND, true);
    }

    public boolean getSettingMsgVibrate() {
        return preferences.getBoolean(KEY_MSG_VIBRATE, true);
    }

    public boolean getSettingMsgSpeaker() {
        return preferences.getBoolean(KEY_MSG_SPEAKER, true);
    }

    /**
     * Chats muted for notifications, by id.
     */
    public List<String> getDisabledGroups() {
        return readList(KEY_DISABLED_GROUPS);
    }

    public List<String> getDisabledIds() {
        return readList(KEY_DISABLED_IDS);
    }

    private List<String> readList(String key) {
        String value = preferences.getString(key, null);
        // Null or an empty string gives an empty list instead of a list holding one empty id.
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<String>();
        }
        // For example "g1,g2" gives [g1, g2]; copying into an ArrayList lets callers add or remove
        // entries, which the fixed-size Arrays.asList view would refuse.
        return new ArrayList<String>(Arrays.asList(value.split(",")));
    }

    /**
     * Closes the current account's chat database.
     */
    public void closeDB() {
        ChatDbOpenHelper.getInstance(context).closeDB();
    }
}
