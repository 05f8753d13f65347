/*
 * Requests live-room data. Both methods seed RequestParams through
 * CommonParams.setMustSendRequestParams before POSTing through the client from
 * MyHttpUtil.getHttpUtils().
 */
package com.solteto.teacher.api;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class LiveApi {
    /**
     * 获取直播数据列表
     */
    public static void getLiveList(String type,String area,String currentIndex, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // The common fields go in first, so the call-specific type, area_id and page fields are
        // added after them.
        CommonParams.setMustSendRequestParams(params);
        params.addBodyParameter("type", type);
        params.addBodyParameter("area_id", area);
        params.addBodyParameter("page", currentIndex);
        // Page size is fixed at 15. currentIndex is passed on as an unchanged string, so the
        // caller chooses the page numbering.
        params.addBodyParameter("size", "15");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/weike/weike/getDirectRoomList", params, callBack);
    }

    //获取直播的学科列表
    public static void getLiveSubjectList(RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        CommonParams.setMustSendRequestParams(params);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/weike/weike/getAreaList", params, callBack);
    }
}
