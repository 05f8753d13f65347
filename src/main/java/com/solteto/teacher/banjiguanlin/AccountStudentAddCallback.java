/*
 * Handles the server's reply to adding one searched student to a class. On success it marks the
 * row at the stored position as joined, redraws the result list and sets returnResultOnBack on the
 * host AddStudentActivity. On any other reply it toasts the server's message, and a request
 * failure toasts a fixed network text.
 */
package com.solteto.teacher.banjiguanlin;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.BaseJson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AccountStudentAddCallback extends RequestCallBack<String> {
    final AddStudentByAccountFragment fragment;
    final int position;

    AccountStudentAddCallback(AddStudentByAccountFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public void onFailure(HttpException error, String msg) {
        if (this.fragment.getActivity() != null)
            Toast.makeText(this.fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A reply that arrives after the fragment has left its activity is ignored, because the
        // Toasts and the AddStudentActivity cast below both need a live activity.
        if (this.fragment.getActivity() != null) {
            BaseJson baseJson = JSON.parseObject(responseInfo.result, BaseJson.class);
            if (baseJson.getErr_no() == 0) {
                // position is the row index captured at click time and is used as is, so results
                // must keep the same order until this reply arrives.
                Toast.makeText(this.fragment.getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                ((AddStudentActivity) this.fragment.getActivity()).returnResultOnBack = true;
                ((SearchStudentBean) this.fragment.results.get(this.position)).setIs_join(true);
                this.fragment.resultAdapter.notifyDataSetChanged();
                return;
            }
            Toast.makeText(this.fragment.getActivity(), baseJson.getErr_msg(), Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
