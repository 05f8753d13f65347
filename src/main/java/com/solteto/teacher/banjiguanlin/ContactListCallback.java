/*
 * Loads the address-book reply into AddStudentByContactsFragment: parsed contacts are appended to
 * the fragment's contacts list and the adapter is redrawn. A request failure only toasts.
 */
package com.solteto.teacher.banjiguanlin;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class ContactListCallback extends RequestCallBack<String> {
    final AddStudentByContactsFragment fragment;

    ContactListCallback(AddStudentByContactsFragment addStudentByContactsFragment) {
        this.fragment = addStudentByContactsFragment;
    }

    public void onFailure(HttpException error, String msg) {
        if (this.fragment.getActivity() != null)
            Toast.makeText(this.fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (this.fragment.getActivity() != null) {
            // The reply is parsed through ContactJson, and its results are appended with addAll
            // rather than replacing the list, so each reply adds to whatever the list already
            // holds.
            List contacts = JSON.parseObject(responseInfo.result, ContactJson.class).getResults();
            // A null or empty result leaves both the list and the adapter untouched.
            if ((contacts != null) && (contacts != null) && (contacts.size() != 0)) {
                this.fragment.contacts.addAll(contacts);
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
