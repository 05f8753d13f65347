/*
 * Posted task that sends a collect request for a question, using the first and third
 * underscore-separated parts of the ID from the page.
 */
package com.solteto.teacher.zujuan;

import com.solteto.teacher.api.QuestionApi;

class CollectTask implements Runnable {
	final QuestionBasketBridge bridge;
	final String[] params;

	CollectTask(QuestionBasketBridge bridge, String[] ids) {
		super();
		this.bridge = bridge;
		this.params = ids;
	}

	@Override
	public void run() {
		QuestionApi.questionCollection(params[0],params[2], new CollectCallback(this));
	}
	
}
