/*
 * Finishes mode 4 of ImageItemClickListener: after getAnswer succeeds, it opens
 * JobDetailsShowActivity with the homework id, a fixed is_pub of 2 and the raw reply string.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.activity.JobDetailsShowActivity;

/**
 * 获取答案回调
 */
class JobDetailsCallback extends ResponseCallback{
    final ImageItemClickListener listener;

    JobDetailsCallback(ImageItemClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        // The reply arrives after the request, when the fragment may no longer be attached, so a
        // null activity skips the launch.
        if (listener.fragment.getActivity() != null) {
            Intent intent = new Intent(listener.fragment.getActivity(),
                    JobDetailsShowActivity.class);
            intent.putExtra("homeWorkId", listener.fragment.mParam3);
            intent.putExtra("is_pub", "2");
            intent.putExtra("resultStringAnswer", result);
            listener.fragment.startActivity(intent);
        }
    }
}
