/*
 * Updates the unread label, then, only when the current page is 0, refreshes the conversation list
 * fragment if it exists.
 */
package com.solteto.teacher.activity;

/**
 * [刷新UI] <br/>
 * 功能详细描述：刷新未读条目数
 */
class UnreadLabelRefresher implements Runnable {

	final MainActivity activity;

	UnreadLabelRefresher(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.updateUnreadLabel();
		// 刷新bottom bar消息图标
		if (activity.currentPage == 0) {
			// 当前页面如果为聊天历史页面，刷新此页面
			if (activity.messageFragment.newFragment != null) {
				activity.messageFragment.newFragment.refresh();
			}
		}
	}
}
