/*
 * xUtils HTTP callback for a class settings update sent from ClassSetFragment, doing its own
 * parsing of the body as BaseJson. An err_no of 0 counts as success: it toasts, returns the new
 * is_off and introduction as extras with RESULT_OK and finishes the host activity. Any other code,
 * or a network failure, only shows a toast and leaves the screen open for another attempt.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.BaseJson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ClassSetUpdateCallback extends RequestCallBack<String> {
    final ClassSetFragment fragment;

    ClassSetUpdateCallback(ClassSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Both handlers check getActivity() because the reply can arrive after the fragment has
        // been detached, when no context exists for the toast.
        if (fragment.getActivity() != null) {
            BaseJson baseJson = JSON.parseObject(responseInfo.result, BaseJson.class);
            if (baseJson.getErr_no() == 0) {
                Toast.makeText(fragment.getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                Intent data = new Intent();
                data.putExtra("is_off", fragment.classRoom.getIs_off());
                data.putExtra("info", fragment.classRoom.getClass_introduction());
                fragment.getActivity().setResult(Activity.RESULT_OK, data);
                fragment.getActivity().finish();
            } else {
                Toast.makeText(fragment.getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

}
