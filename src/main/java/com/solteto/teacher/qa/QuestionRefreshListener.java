/*
 * Maps pull gestures on the question list to page loads through the fragment's page counter.
 * Pulling down reloads page 1 with mode 1, and pulling up loads the next page with mode 2.
 */
package com.solteto.teacher.qa;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QuestionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final QuestionFragment fragment;
	
	QuestionRefreshListener(QuestionFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 1;			
		fragment.loadPage(String.valueOf(fragment.page), 1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter is incremented first, so after page 2 a pull-up requests "3" with mode 2.
		fragment.page++;
		fragment.loadPage(String.valueOf(fragment.page), 2);
	}

}
