/*
 * Receives one page of correction history, parses it with fastjson into HomeworkHistoryBean and
 * adds the results to the fragment's shared list. The pull-to-refresh animation is ended on
 * success or failure, as long as the fragment is still attached.
 */
package com.solteto.teacher.job;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.HomeworkHistoryBean;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

class HomeworkListCallback extends ResponseCallback {
    HomeworkHistoryFragment fragment;

    HomeworkListCallback(HomeworkHistoryFragment fragment,Context context, PullToRefreshAdapterViewBase listView) {
        super(context, listView);
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String s) {
        // A detached fragment is ignored, so no views are touched after the screen is gone.
        if(fragment.getActivity()==null){
            return;
        }
        LogUtils.e("jobdebug", "作业历史列表：" + s);
        HomeworkHistoryBean historyBean = JSON.parseObject(s, HomeworkHistoryBean.class);
        fragment.listView.onRefreshComplete();
        // Page 1 replaces the list and later pages append to it; for example, page 2 adds its
        // results after those of page 1.
        if (fragment.currentPage == 1) {
            fragment.homeworkList.clear();
        }
        fragment.homeworkList.addAll(historyBean.getResults());
        fragment.adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(int errorNo) {
        super.onFailure(errorNo);
        if(fragment.getActivity()==null){
            return;
        }
        fragment.listView.onRefreshComplete();
    }
}
