/*
 * Links a question id to its HomeworkAnswer and to a map from string keys to single AnswerItem
 * entries; unlike AnswerInfo2, each key holds one item rather than a list. All accessors pass
 * values through.
 */
package com.solteto.teacher.model.json.bean.homework;

import java.util.Map;

public class QuestionAnswer {
	private String question_id;
	private HomeworkAnswer homework_answer;

	Map<String, AnswerItem> answer_info;

	public String getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public HomeworkAnswer getHomework_answer() {
		return homework_answer;
	}

	public void setHomework_answer(HomeworkAnswer homework_answer) {
		this.homework_answer = homework_answer;
	}

	public Map<String, AnswerItem> getAnswer_info() {
		return answer_info;
	}

	public void setAnswer_info(Map<String, AnswerItem> answer_info) {
		this.answer_info = answer_info;
	}
}
