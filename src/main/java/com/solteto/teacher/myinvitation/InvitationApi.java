/*
 * Static helpers that build xUtils RequestParams, add the common parameters from CommonParams and
 * POST to the invitation endpoints. The raw response string goes to the caller's callback. The
 * paged calls take their page size from MyInvitationListActivity.PAGE_SIZE, so the next-page
 * arithmetic in the pull-up listeners stays consistent with what the server returns.
 */
package com.solteto.teacher.myinvitation;

import com.solteto.teacher.api.CommonParams;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class InvitationApi {
    /**
     * 获得我的邀请列表
     *
     * @param page     第几页
     * @param callBack 回调
     */
    public static void getMyInvitationList(int page, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        CommonParams.setMustSendRequestParams(params);
        // Pages are 1-based: the pull-up listeners request page 1 when their list is empty.
        params.addBodyParameter("page", page + "");
        // This must equal the divisor the listeners use to work out the next page, or pages would
        // be skipped or repeated.
        params.addBodyParameter("size", MyInvitationListActivity.PAGE_SIZE + "");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.example/v1/invitation/invitation/invitationList", params, callBack);
    }


    /*
        获得邀请充值记录
        user_id 商户id
        page  是    Int 页数
     */
    public static void getInvitationRechargeList(String user_id, int page, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        CommonParams.setMustSendRequestParams(params);
        // String concatenation turns a null user_id into the literal text "null" instead of
        // omitting the parameter.
        params.addBodyParameter("user_id", user_id + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", MyInvitationListActivity.PAGE_SIZE + "");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.example/v1/invitation/invitation/invitationRecharge", params, callBack);
    }

    /*
         绑定商户user_code
     */
    public static void bindBusiness(String user_code, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("invite_code", user_code + "");
        CommonParams.setMustSendRequestParams(params);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.example/v1/invitation/invitation/bindBusiness", params, callBack);
    }
    
    /**
     * Fetches the bill for one month and has no paging; month_time is sent exactly as given.
     */
    public static void billByMonth(String month, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        CommonParams.setMustSendRequestParams(params);
        params.addBodyParameter("month_time", month);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.example/v1/invitation/invitation/monthlyBill", params, callBack);
    }
}
