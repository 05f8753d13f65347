/*
 * Opens ShowTestActivity for a question ID on the UI thread, passing the item as JSON together
 * with its subject.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson;

class ShowDetailTask implements Runnable {
	final QuestionBasketBridge bridge;
	final String id;
	
	ShowDetailTask(QuestionBasketBridge bridge, String name) {
		super();
		this.bridge = bridge;
		this.id = name;
	}

	@Override
	public void run() {
		QuestionListJson.QuestionItem question = new QuestionListJson.QuestionItem();
		question.setOrigDocID(id);
		// The item is looked up in allQuestions first. Otherwise the last matching entry in
		// droppedQuestions is used, which must exist for the lookup to succeed.
		int index = bridge.allQuestions.indexOf(question);
		question = index != -1 ? bridge.allQuestions.get(index)
				: bridge.droppedQuestions.get(bridge.droppedQuestions.lastIndexOf(question));
		Intent intent = new Intent(bridge.context,ShowTestActivity.class);
		intent.putExtra("test", JSON.toJSONString(question));
		intent.putExtra("subjectName", question.getSubject());
		bridge.context.startActivity(intent);
	}
}
