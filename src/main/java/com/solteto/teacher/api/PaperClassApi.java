/*
 * POSTs requests that handle applications to join a paper class: listing them, answering one or
 * deleting one. Each method passes the caller's callback through unchanged.
 */
package com.solteto.teacher.api;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class PaperClassApi {
    /**
     * 获得申请加入卷子班的列表
     */
    public static void getList(RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Asks for up to 1000 entries with no page field, so the whole list is expected in one
        // response.
        params.addBodyParameter("size", "1000");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/paper/paperclass/teacherApplicationPadList", params, callBack);
    }

    /**
     * 处理加入卷子班的申请
     */
    public static void accept(String respond, String from_uid, String class_id, String id, RequestCallBack<String> callBack) {
        // All four values are strings sent unchanged with no checks here, so the caller must
        // supply respond in the form the endpoint accepts.
        RequestParams params = new RequestParams();
        params.addBodyParameter("respond", respond);
        params.addBodyParameter("from_uid", from_uid);
        params.addBodyParameter("class_id", class_id);
        params.addBodyParameter("id", id);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/paper/paperclass/acceptFriendsAct", params, callBack);
    }

    /**
     * 删除申请
     */
    public static void del(String id,  RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Only the application id is sent.
        params.addBodyParameter("id", id);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/paper/paperclass/delClassMessage", params, callBack);
    }



}
