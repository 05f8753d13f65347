/*
 * Opens one answer's picture full-screen when its thumbnail is tapped, using the adapter's context
 * to start the image viewer.
 */
package com.solteto.teacher.qa;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.model.json.question.Answer;

class PicClickListener implements View.OnClickListener {
	final QuestionAnswerAdapter adapter;
	final Answer answer;
	
	PicClickListener(QuestionAnswerAdapter adapter, Answer answer) {
		this.adapter = adapter;
		this.answer = answer;
	}
	
	@Override
	public void onClick(View v) {
		// The viewer receives the answer's picture address under the "remotepath" extra.
		Intent intent = new Intent(adapter.context,ShowBigImage.class);
		intent.putExtra("remotepath", this.answer.getPic());
		adapter.context.startActivity(intent);
	}

}
