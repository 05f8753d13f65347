/*
 * Handles the reply to adding one address-book contact to the class. On success it marks the
 * contact at the stored position as joined, redraws the list, toasts, and sets returnResultOnBack
 * on the host AddStudentActivity. Error code 1003 gets its own fixed toast, any other code shows
 * the server's err_msg, and a request failure shows a network text.
 */
package com.solteto.teacher.banjiguanlin;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.BaseJson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ContactAddCallback extends RequestCallBack<String> {
    final AddStudentByContactsFragment fragment;
    final int position;

    ContactAddCallback(AddStudentByContactsFragment addStudentByContactsFragment, int position) {
        this.fragment = addStudentByContactsFragment;
        this.position = position;
    }

    public void onFailure(HttpException error, String msg) {
        if (this.fragment.getActivity() != null)
            Toast.makeText(this.fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A reply that arrives after the fragment is detached is dropped, since the Toasts and the
        // activity cast need a live activity.
        if (this.fragment.getActivity() != null) {
            BaseJson baseJson = JSON.parseObject(responseInfo.result, BaseJson.class);
            int i = baseJson.getErr_no();
            // The row is updated before the Toast here. The cast assumes the fragment is hosted by
            // AddStudentActivity and throws ClassCastException otherwise.
            if (i == 0) {
                ((StudentInfoBean) this.fragment.contacts.get(this.position)).setIs_join(true);
                this.fragment.adapter.notifyDataSetChanged();
                Toast.makeText(this.fragment.getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                ((AddStudentActivity) this.fragment.getActivity()).returnResultOnBack = true;
                return;
            }
            // For 1003 the row is not marked as joined; only a fixed message rejecting a repeat
            // add is shown.
            if (i == 1003) {
                Toast.makeText(this.fragment.getActivity(), "不能重复添加", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.fragment.getActivity(), baseJson.getErr_msg(), Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
