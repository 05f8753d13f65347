/*
 * Handles a page request from the web page: in Paper filter mode there are no further pages, so it
 * shows a toast and calls the page's stop_load(); otherwise it fetches the requested page of
 * market questions.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

class LoadMoreTask implements Runnable{
  final TestBasketBridge owner;
  final String pageNum;

  LoadMoreTask(TestBasketBridge owner, String pageNum) {
    this.owner = owner;
    this.pageNum = pageNum;
  }

  @Override
  public void run() {
    if (owner.filter.getFilterType().equals(FilterBean.FilterByType.Paper)) {
      Toast.makeText(owner.context, "\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u4e86", Toast.LENGTH_SHORT).show();
      owner.webView.loadUrl("javascript:stop_load()");
    } else {
      owner.loadQuestions(pageNum);
    }
  }
}
