/*
 * Handles the friend-detail response by joining the server details to the given friend ids and
 * turning each match into a chat User. The finished map goes to the ChatHelper in memory and to
 * ContactDao on disk, and then the contacts sync listener fires. Block list and group fetches run
 * last, so a failure in them does not undo the saved contacts. The caller owns the contacts map
 * and the id list, and the map is filled in place.
 */
package com.solteto.teacher.commom;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.db.ContactDao;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.model.json.JsonMyFriendDetail;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles the friend-detail response. It builds the contacts map from friendIds plus two fixed
 * entries, then stores it in memory and the database, tells the contact list to refresh, and
 * finally pulls the block list and groups from the server.
 */
final class FriendListCallback extends ResponseCallback {
    final ACache cache;
    /**
     * Only these ids become contacts, each compared with equals against every detail's user_code.
     */
    final List friendIds;
    /**
     * Keyed by friend id. Entries with the same key are replaced, and entries the caller added
     * beforehand stay and are saved too.
     */
    final Map contacts;
    /**
     * Used for string resources and for the ContactDao, apart from the context handed to the base
     * class.
     */
    final Context callerContext;

    FriendListCallback(Context context, ACache cache, List friendIds, Map contacts, Context callerContext) {
        super(context);
        this.cache = cache;
        this.friendIds = friendIds;
        this.contacts = contacts;
        this.callerContext = callerContext;
    }

    @Override
    public void onSuccess(String content) {
        LogUtils.e("FriendList", "本地服务好友列表：" + content);
        // A response that does not parse, or has no results, gives a null here and is ignored.
        JsonMyFriendDetail jsonMyFriendDetail = JsonUtils.getObject(content, JsonMyFriendDetail.class);
        if (jsonMyFriendDetail == null || jsonMyFriendDetail.getResults() == null) {
            return;
        }
        // Kept in a shared static field, so any other code that reads
        // CommonConfig.friendDetailList sees this response until the next one replaces it.
        CommonConfig.friendDetailList = jsonMyFriendDetail.getResults().getDetail();
        // The raw response text is cached, not the parsed list.
        cache.put("friendDetails", content);
        User user = null;
        // Costs friendIds times details comparisons. An id with no matching detail is left out. An
        // id that matches several details builds a User for each, and the last one stays in the
        // map.
        for (int i = 0; i < friendIds.size(); i++) {
            for (int j = 0; j < CommonConfig.friendDetailList.size(); j++) {
                if (friendIds.get(i).equals(CommonConfig.friendDetailList.get(j).getUser_code())) {
                    LogUtils.e("FriendList", "环信的ID" + CommonConfig.friendDetailList.get(j).getUser_code() + "-------" + (String) friendIds.get(i));
                    user = new User();
                    user.setUsername(CommonConfig.friendDetailList.get(j).getUser_code()); // 好友环信ID
                    user.setAvatar(CommonConfig.friendDetailList.get(j).getPicture());//好友头像
                    user.setNick(CommonConfig.friendDetailList.get(j).getNickname());//好友昵称
                    user.setId(CommonConfig.friendDetailList.get(j).getId());//账号ID
                    user.setFriend_id(CommonConfig.friendDetailList.get(j).getFriend_id());//好友ID
                    user.setFull_name(CommonConfig.friendDetailList.get(j).getFull_name());//好友真名
                    user.setNoteName(CommonConfig.friendDetailList.get(j).getNote_name());//备注名称
                    LogUtils.e("FriendList", "头像：" + CommonConfig.friendDetailList.get(j).getPicture());
                    LogUtils.e("FriendList", "昵称：" + CommonConfig.friendDetailList.get(j).getNickname());
                    LogUtils.e("FriendList", "编号：" + CommonConfig.friendDetailList.get(j).getUser_code());
                    LogUtils.e("FriendList", "好友ID：" + CommonConfig.friendDetailList.get(j).getFriend_id());
                    // Runs before the check below, which blanks the header for one fixed username.
                    CommonConfig.setUserHearder((String) friendIds.get(i), user);
                    if (user.getUsername().equals("1000000690")) {
                        user.setHeader("");
                    }
                    contacts.put(friendIds.get(i), user);
                }
            }
        }
        // 添加"申请与通知"
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = callerContext.getString(R.string.Application_and_notify);
        newFriends.setNick(strChat);

        // Fixed key, so it would replace a friend whose id is the same string.
        contacts.put("item_new_friends", newFriends);

        // 添加"Robot"
        User robotUser = new User();
        String strRobot = callerContext.getResources().getString(R.string.robot_chat);
        robotUser.setUsername("item_robots");
        robotUser.setNick(strRobot);
        robotUser.setHeader("");
        contacts.put("item_robots", robotUser);

        // 存入内存
        ((ChatHelper) AppInstance.getInstance()).setContactList(contacts);
        // 存入db
        System.out.println("FriendList" + contacts.values().toString());
        ContactDao dao = new ContactDao(callerContext);
        // Holds every map value, including both fixed rows and any entries that were already in
        // the caller's map.
        List<User> users = new ArrayList<User>(contacts.values());
        dao.saveContactList(users);
        // 通知通讯录刷新
        AppInstance.getInstance().notifyContactsSyncListener(true);
        // 获取黑名单列表
        List<String> blackList = null;
        try {
            // If this fails, blackList stays null and that null is still handed to saveBlackList.
            blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        EMContactManager.getInstance().saveBlackList(blackList);
        // 获取群聊列表
        try {
            // The returned groups are not used here, and a failure is only printed.
            EMGroupManager.getInstance().getGroupsFromServer();
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorCode) {
        // A failure adds nothing beyond the base class, so the static list, the cache and the
        // contacts keep their earlier state.
        super.onFailure(errorCode);
    }
};
