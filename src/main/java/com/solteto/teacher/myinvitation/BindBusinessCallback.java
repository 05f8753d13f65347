/*
 * Handles the server's reply to an invite-code binding request by parsing it as BaseJson and
 * branching on err_no. On 0 it replaces the R.id.fl container with a success fragment carrying the
 * entered code. On 4050 (no merchant has this code) or 4051 (already bound to another merchant) it
 * shows a centered toast. Any other err_no is ignored.
 */
package com.solteto.teacher.myinvitation;

import android.support.v4.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.BaseJson;
import com.solteto.teacher.school.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BindBusinessCallback extends RequestCallBack<String> {
    final InputFragment fragment;
    final String inviteCode;

    BindBusinessCallback(InputFragment fragment, String inviteCode) {
        this.fragment = fragment;
        this.inviteCode = inviteCode;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        // Does nothing if the fragment has already been detached, because the fragment manager and
        // the toasts both need a live activity.
        if (fragment.getActivity() != null) {
            BaseJson json = JSON.parseObject(stringResponseInfo.result, BaseJson.class);
            if (json.getErr_no() == 0) {
                FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                // The code the user typed is echoed on the success screen; the second argument is
                // passed empty.
                transaction.replace(R.id.fl, InvitationCodeInputSuccessFragment.newInstance(inviteCode, ""));
                transaction.commit();
            }
            if (json.getErr_no() == 4050) {
                DialogUtils.showToastAtCenter(fragment.getActivity(), "没有此邀请码的商户，检查邀请码是否输入错误");
            }
            if (json.getErr_no() == 4051) {
                DialogUtils.showToastAtCenter(fragment.getActivity(), "对不起，你已经绑定其他商户");
            }
        }
    }

    /**
     * Network failures give no feedback, and the user stays on the input fragment.
     */
    @Override
    public void onFailure(HttpException e, String s) {
    }
}
