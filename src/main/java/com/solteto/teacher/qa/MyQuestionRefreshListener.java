/*
 * Turns pull gestures on the teacher's question list into page requests, keeping the page counter
 * on the fragment.
 */
package com.solteto.teacher.qa;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyQuestionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyQuestionFragment fragment;

    MyQuestionRefreshListener(MyQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.loadAnswerPage(String.valueOf(fragment.pageIndex), 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The counter moves before the request, so the first pull-up after a fresh load asks for
        // page 2; a pull-down resets it to 1.
        fragment.pageIndex++;
        fragment.loadAnswerPage(String.valueOf(fragment.pageIndex), 2);
    }
}
