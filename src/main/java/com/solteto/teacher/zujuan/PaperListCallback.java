/*
 * Handles the paper-list HTTP reply for ZujuanPaperActivity. The JSON body is parsed into
 * PaperInfo objects; refreshType 1 replaces papers, any other value appends to it, and an empty
 * page only shows a toast. Every path, failure included, ends the list's refresh state.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.solteto.teacher.zujuan.Paper.PaperInfo;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class PaperListCallback extends RequestCallBack<String> {

    final ZujuanPaperActivity activity;
    final int refreshType;

    PaperListCallback(ZujuanPaperActivity deferedStartActivity, int refreshType) {
        this.activity = deferedStartActivity;
        this.refreshType = refreshType;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        List<PaperInfo> paperInfos = JsonUtils.getObjects(responseInfo.result, PaperInfo.class);
        // An empty page leaves papers and the adapter untouched, so the rows already shown remain.
        if (paperInfos.size() == 0) {
            Toast.makeText(this.activity, "已没有更多数据", Toast.LENGTH_LONG).show();
            this.activity.listView.onRefreshComplete();
        } else {
            // Example: with 10 shown and 5 returned, type 1 leaves 5 rows and any other type
            // leaves 15.
            if (refreshType == 1) {
                if (paperInfos.size() > 0) {
                    this.activity.papers.clear();
                    for (int i=0; i<paperInfos.size(); i++) {
                        this.activity.papers.add(paperInfos.get(i));
                    }
                    this.activity.paperAdapter.notifyDataSetChanged();
                }
            } else {
                for (int i=0; i<paperInfos.size(); i++) {
                    this.activity.papers.add(paperInfos.get(i));
                }
                this.activity.paperAdapter.notifyDataSetChanged();
            }
            this.activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A failed request only shows a toast; papers keeps its previous contents.
        Toast.makeText(this.activity, "加载失败", Toast.LENGTH_LONG).show();
        this.activity.listView.onRefreshComplete();
    }
}
