package com.solteto.teacher.hxchat.utils;

import android.text.TextUtils;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatConstants;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.domain.User;

/**
 * Tells chat partners who are friends from strangers.
 */
public class ChatUserUtils {

    /**
     * A stranger is a chat user who is not in the contact list, or who is kept there marked as a
     * stranger. The support assistant is never one.
     */
    public static boolean isStranger(String username) {
        // Empty names and the assistant are checked first, so neither ever counts as a stranger,
        // whatever the contact list holds.
        if (TextUtils.isEmpty(username) || ChatConstants.assistantId.equals(username)) {
            return false;
        }
        AppInstance instance = AppInstance.getInstance();
        // Without a ChatHelper there is no contact list to look in, so every other user counts as
        // a stranger.
        if (!(instance instanceof ChatHelper)) {
            return true;
        }
        User user = ((ChatHelper) instance).getContactList().get(username);
        return user == null || !TextUtils.isEmpty(user.getIsStranger());
    }
}
