/*
 * Wraps the friend and verification-message endpoints. Each static method fills a fresh
 * RequestParams with body fields from its arguments and POSTs it through the client from
 * MyHttpUtil.getHttpUtils(), passing the caller's callback straight through. No state is shared
 * between calls and no call order is needed. Int arguments are turned into strings by
 * concatenation before sending.
 */
package com.solteto.teacher.api;

import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class FriendApi {

    /**
     * request_msg is optional and is added only when StringUtils.isEmpty reports it non-empty;
     * name is always sent, even when empty.
     */
    public static void sendAddFriendResquest(String name, String request_msg, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        if(!StringUtils.isEmpty(request_msg)){
            params.addBodyParameter("request_msg", request_msg);
        }
        params.addBodyParameter("name", name);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/student/personal/addfriends", params, callBack);
    }

    /**
     * 删除好友验证消息
     */
    public static void delFriendResquest(String id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/user/myinfo/delFriendRequest", params, callBack);
    }

    /**
     * The search text goes to the server under the field name mark.
     */
    public static void seachFriends(String search_in, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("mark", search_in);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/user/search/search_in", params, callBack);
    }

    /**
     * Pages are fixed at 10 items. currentPage is sent as given, so 2 becomes "2", and there is no
     * check for zero or negative pages.
     */
    public static void verifyFriends(int currentPage, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", currentPage + "");
        params.addBodyParameter("size", "10");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/student/personal/willfriends", params, callBack);
    }

    /**
     * Posts an empty RequestParams, and the result goes straight to callBack.
     */
    public static void Sys_Msg(RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/user/register/teacherSysMsg", params, callBack);
    }

    /**
     * 好友验证消息发送请求处理
     * @param from_uid
     * @param from_ucode
     * @param respond
     * @param callBack
     */
    public static void responseVerifyFriends(int from_uid, String from_ucode, int respond, RequestCallBack<String> callBack) {
        // from_uid and respond are ints sent as decimal strings, so from_uid 42 and respond 1
        // become "42" and "1". The uid/ucode pair is logged before the POST.
        RequestParams params = new RequestParams();
        params.addBodyParameter("from_uid", from_uid + "");
        params.addBodyParameter("from_ucode", from_ucode);
        params.addBodyParameter("respond", respond + "");
        LogUtils.e("applog",from_uid + "----"+from_ucode);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/student/personal/acceptFriendsAct", params, callBack);
    }

    /**
     * 删除好友数据
     * @param friend_id
     */
    public static void deleteFriends(String friend_id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("friend_id", friend_id);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/student/personal/delfriends", params, callBack);
    }

    /**
     * 给用户添加一个别名
     */
    public static void addNoteName(String friend_id, String noteName, RequestCallBack<String> callBack) {
        // friend_id and the new note_name are both sent; an empty noteName is not filtered out
        // here, unlike request_msg in sendAddFriendResquest.
        RequestParams params = new RequestParams();
        params.addBodyParameter("friend_id", friend_id);
        params.addBodyParameter("note_name", noteName);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/student/personal/update_name", params, callBack);
    }
}
