/*
 * Removes a question from the basket by origDocID on the UI thread, then saves the basket under
 * "shitilan" and updates the count.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson;

class RemoveQuestionTask implements Runnable {
	final QuestionBasketBridge bridge;
	final String subjectId;

	RemoveQuestionTask(QuestionBasketBridge bridge,String id) {
		super();
		this.bridge = bridge;
		this.subjectId = id;
	}

	@Override
	public void run() {
		// Both the ID map and the list are updated. The list removal uses a probe item carrying
		// only the ID, and an absent ID still triggers the save and the toast.
		bridge.basketIds.remove(subjectId);
		QuestionListJson.QuestionItem removedQuestion = new QuestionListJson.QuestionItem();
		removedQuestion.setOrigDocID(subjectId);
		bridge.basketQuestions.remove(removedQuestion);
		bridge.preferences.put("shitilan",
				JSON.toJSONString(bridge.basketQuestions));
		bridge.countView.setText("" + bridge.basketQuestions.size());
		Toast.makeText(bridge.context, "移出试题篮", Toast.LENGTH_SHORT).show();
	}
}
