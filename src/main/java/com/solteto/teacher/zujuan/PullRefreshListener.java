/*
 * Maps pull gestures on the paper list to loads: pulling down resets pageIndex to 1 and calls
 * loadPage(1), and pulling up increments pageIndex and calls loadPage(2).
 */
package com.solteto.teacher.zujuan;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements  PullToRefreshBase.OnRefreshListener2<ListView> {
  final ZujuanPaperActivity activity;

  PullRefreshListener(ZujuanPaperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.pageIndex = 1;
    activity.loadPage(1);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.pageIndex += 1;
    activity.loadPage(2);
  }
}
