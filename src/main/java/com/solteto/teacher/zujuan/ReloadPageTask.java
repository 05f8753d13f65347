/*
 * Runs on the UI thread after load_one_page. It takes the refresh path when needsRefresh is set,
 * and otherwise uses normal paging at bridge.pageNo.
 */
package com.solteto.teacher.zujuan;

class ReloadPageTask implements Runnable {
	final QuestionBasketBridge bridge;

	ReloadPageTask(QuestionBasketBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		if (bridge.needsRefresh) {// 如果收藏列表中数据有修改，则需要重新加载页面数据
			bridge.fetchQuestionsWithDialog(bridge.pageNo);
		} else {
			bridge.loadPage(bridge.pageNo);
		}
	}
}
