/*
 * Receives the homework detail reply, parses it with fastjson into a JobDetailsJson and opens
 * JobDetailsShowActivity with the id, the parsed detail and the share notice of the first list
 * element. The position saved at click time decides whether the pigaishili extra is added. The
 * fragment is reached through the listener that started the request.
 */
package com.solteto.teacher.job;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.activity.JobDetailsShowActivity;
import com.solteto.teacher.job.bean.JobDetailsJson;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class DetailResponseCallback extends ResponseCallback {
    String homeworkId;
    int position;
    DetailItemClickListener listener;

    DetailResponseCallback(DetailItemClickListener listener,Context context, String homeworkId, int position) {
        super(context);
        this.listener=listener;
        this.homeworkId = homeworkId;
        this.position = position;
    }

    @Override
    public void onSuccess(String s) {
        LogUtils.e("jobdebug", "" + s);
        // Returns before parsing when the fragment is detached, so no activity is started from a
        // screen that is gone.
        if (listener.fragment.getActivity() == null) {
            return;
        }
        JobDetailsJson jobDetailsJson = JSON.parseObject(s, JobDetailsJson.class);
        Intent intent = new Intent(listener.fragment.getActivity(), JobDetailsShowActivity.class);
        intent.putExtra("homework_id", homeworkId);
        intent.putExtra("jobDetailsJson", jobDetailsJson);
        intent.putExtra("share_homework_notice", listener.fragment.homeworkList.get(0).getShare_homework_notice());//分享语
        // Position 1 in the list view and position 0 in either view both point at element 0,
        // because the list view offsets by one row. The grid has no such offset, so there position
        // 1 is element 1 and gets no flag.
        if (position == 1 && listener.fragment.listView instanceof PullToRefreshListView) {//是否需要批改示例
            intent.putExtra("pigaishili", true);
        }
        if (position == 0) {//是否需要批改示例
            intent.putExtra("pigaishili", true);
        }
        listener.fragment.startActivity(intent);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);

    }
}
