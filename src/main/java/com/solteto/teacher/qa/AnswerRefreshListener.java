/*
 * Drives answer paging from a pull-to-refresh list by changing the page counter held on the detail
 * callback's activity. Pulling down resets to the first page and reconfigures the activity.
 * Pulling up requests the next page.
 */
package com.solteto.teacher.qa;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AnswerRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final QuestionDetailCallback fragment;
	
	AnswerRefreshListener(QuestionDetailCallback fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down only resets the counter and calls resetConfiguration; no page is requested
		// directly here.
		fragment.activity.page = 1;
		fragment.activity.resetConfiguration();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter is incremented before the request, so after page 3 a pull-up sets it to 4
		// and loads "4".
		fragment.activity.page++;
		fragment.activity.loadPage(String.valueOf(fragment.activity.page));
	}

}
