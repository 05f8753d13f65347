/*
 * Fills the activity's paper list from a paper request. On success the parsed PaperInfo items
 * replace the old list, the adapter is notified and the dialog is closed. On failure the dialog is
 * closed and a fixed toast is shown.
 */
package com.solteto.teacher.zujuan;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.solteto.teacher.zujuan.Paper.PaperInfo;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class PaperCallback extends RequestCallBack<String> {
  final ZujuanPaperActivity activity;
  final ProgressDialog dialog;

  PaperCallback(ZujuanPaperActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    // Clearing before adding means each reply replaces the list instead of appending to it.
    activity.papers.clear();
    List<PaperInfo> infos = JsonUtils.getObjects(responseInfo.result, PaperInfo.class);
    activity.papers.addAll(infos);
    activity.paperAdapter.notifyDataSetChanged();
    dialog.dismiss();
  }

  @Override
  public void onFailure(HttpException e, String s) {
    dialog.dismiss();
    Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
  }
}
