/*
 * Handles one further page of subjects after a pull for more. An empty page only toasts and ends
 * the refresh. A non-empty page is appended, the refresh is ended, the page size is toasted, and
 * the adapter is redrawn before pageIndex advances.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonScanMySubjectBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class LoadMoreSubjectsCallback extends ResponseCallback {

    final ClassListFragment fragment;

    LoadMoreSubjectsCallback(ClassListFragment fragment, Context mContext) {
        super(mContext);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // subjectData is overwritten with this page alone, so afterwards it no longer holds the
        // earlier pages.
        fragment.subjectData = JsonUtils.getObject(result,
                JsonScanMySubjectBean.class);
        if (fragment.subjectData.getData().getResults().size() == 0) {
            LogUtils.showToastForever(fragment.getActivity(), "没有更多数据");
            fragment.listView.onRefreshComplete();
        } else {
            fragment.addDatas(fragment.subjectData.getData().getResults());
            fragment.listView.onRefreshComplete();
            LogUtils.showToast(fragment.getActivity(),
                    "加载了" + fragment.subjectData.getData().getResults().size() + "条数据");
            fragment.adapter.notifyDataSetChanged();
            // pageIndex is incremented only here, after a non-empty page, so empty pages and
            // failures leave it unchanged.
            fragment.pageIndex++;
        }
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        LogUtils.showToast(fragment.getActivity(), "获取数据失败");
        fragment.listView.onRefreshComplete();
    }
}
