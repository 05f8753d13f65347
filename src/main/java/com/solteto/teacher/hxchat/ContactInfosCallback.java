/*
 * Turns the server's friend list into chat Users for the user names that were asked for, then
 * passes them to the caller's callback. A friend is kept only when its user code is in the
 * requested list, and each kept one is handed to MainActivity.setUserHearder. Both success and
 * failure clear the manager's sync flag before calling back.
 */
package com.solteto.teacher.hxchat;

import android.content.Context;

import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.model.json.JsonMyFriendDetail;
import com.solteto.teacher.model.json.bean.MyFriendDetail;
import com.solteto.teacher.utils.JsonUtils;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a User from the server's friend list for each requested chat user name.
 */
class ContactInfosCallback extends ResponseCallback {

    final UserProfileManager manager;
    final List<String> usernames;
    final EMValueCallBack<List<User>> callback;

    ContactInfosCallback(UserProfileManager manager, Context context, List<String> usernames,
            EMValueCallBack<List<User>> callback) {
        super(context);
        this.manager = manager;
        this.usernames = usernames;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        JsonMyFriendDetail json = JsonUtils.getObject(content, JsonMyFriendDetail.class);
        List<User> users = new ArrayList<User>();
        // A reply that cannot be parsed or has no detail list still reaches onSuccess, with an
        // empty list.
        if (json != null && json.getResults() != null && json.getResults().getDetail() != null) {
            for (MyFriendDetail.FriendDetail detail : json.getResults().getDetail()) {
                // Friends with no user code or not requested are skipped, and the result follows
                // the server's order, not the order of usernames.
                if (detail.getUser_code() == null || !usernames.contains(detail.getUser_code())) {
                    continue;
                }
                User user = new User();
                user.setUsername(detail.getUser_code());
                user.setAvatar(detail.getPicture());
                user.setNick(detail.getNickname());
                user.setId(detail.getId());
                user.setFriend_id(detail.getFriend_id());
                user.setFull_name(detail.getFull_name());
                user.setNoteName(detail.getNote_name());
                MainActivity.setUserHearder(user.getUsername(), user);
                users.add(user);
            }
        }
        // The flag is cleared before the callback, so the callback itself can start another fetch.
        manager.isSyncingContactInfosWithServer = false;
        if (callback != null) {
            callback.onSuccess(users);
        }
    }

    @Override
    public void onFailure(int errorNo) {
        super.onFailure(errorNo);
        manager.isSyncingContactInfosWithServer = false;
        if (callback != null) {
            // The error number is passed on with an empty message.
            callback.onError(errorNo, "");
        }
    }
}
