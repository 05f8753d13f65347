/*
 * Fetches help entries by POSTing an id; get_zhi_dian_rule is a fixed-id shortcut over get_detail.
 */
package com.solteto.teacher.api;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class HelpApi {

    /**
     * 获取帮助信息详情
     *
     * @param type 帮助信息编号
     */
    public static void get_detail(String type, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // The type argument is sent under the field name id, not type.
        params.addBodyParameter("id", type);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/user/helpinfo/get_detail", params, callBack);
    }

    /**
     * 获取积分规则
     */
    public static void get_zhi_dian_rule(RequestCallBack<String> callBack) {
        // Delegates with the literal id "5", so the request and callback handling are the same as
        // in get_detail.
        get_detail("5", callBack);
    }


}
