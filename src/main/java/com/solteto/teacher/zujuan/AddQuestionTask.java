/*
 * Adds a question to the basket by origDocID on the UI thread, up to 45 items. The full item is
 * copied from the bridge's loaded list. The basket is then saved as JSON under "shitilan", the
 * count view is updated and the ID is recorded in basketIds.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson;

class AddQuestionTask implements Runnable {
	final QuestionBasketBridge bridge;
	final String subjectId;

	AddQuestionTask(QuestionBasketBridge bridge, String id) {
		super();
		this.bridge = bridge;
		this.subjectId = id;
	}

	@Override
	public void run() {
		if (bridge.basketQuestions.size() == 45) {
			Toast.makeText(bridge.context, "最多加入45道试题", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		QuestionListJson.QuestionItem addedQuestion = new QuestionListJson.QuestionItem();
		addedQuestion.setOrigDocID(subjectId);

		// The probe item carries only the ID, so both the contains and indexOf lookups depend on
		// how QuestionItem defines equality.
		if (!bridge.basketQuestions.contains(addedQuestion)) {
			bridge.basketQuestions.add(bridge.allQuestions.get(bridge.allQuestions
					.indexOf(addedQuestion)));
			bridge.preferences.put("shitilan",
					JSON.toJSONString(bridge.basketQuestions));
			bridge.countView.setText("" + bridge.basketQuestions.size());
			bridge.basketIds.put(subjectId, subjectId);
			Toast.makeText(bridge.context, "加入试题篮", Toast.LENGTH_SHORT).show();
		}
	}
}
