/*
 * Handles the reply to a search by mobile number. A non-zero err_no toasts the server's err_msg. A
 * successful reply with students replaces the fragment's results and redraws the adapter, and a
 * request failure toasts a network text.
 */
package com.solteto.teacher.banjiguanlin;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

/**
 * 搜索回调
 *
 */
class SearchStudentCallback extends RequestCallBack<String> {
    final AddStudentByAccountFragment fragment;

    SearchStudentCallback(AddStudentByAccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    public void onFailure(HttpException ex, String msg) {
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (this.fragment.getActivity() != null) {
            SearchResultJson searchResult = JSON.parseObject(responseInfo.result, SearchResultJson.class);
            if (searchResult.getErr_no() != 0)
                Toast.makeText(this.fragment.getActivity(), searchResult.getErr_msg(), Toast.LENGTH_SHORT).show();
            else {
                List<SearchStudentBean> students = searchResult.getResults();
                // A successful reply with no students leaves the earlier results on screen,
                // because the list is cleared only inside this branch.
                if ((students != null) && (students.size() != 0)) {
                    // The list is cleared and refilled in place, so row positions already captured
                    // for AccountStudentAddCallback now refer to the new rows.
                    this.fragment.results.clear();
                    this.fragment.results.addAll(students);
                    this.fragment.resultAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
