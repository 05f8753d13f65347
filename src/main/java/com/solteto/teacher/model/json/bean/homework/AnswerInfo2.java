/*
 * Maps string keys to lists of AnswerItem; the map is stored and returned as the same reference.
 */
package com.solteto.teacher.model.json.bean.homework;

import java.util.ArrayList;
import java.util.Map;

public class AnswerInfo2{
	Map<String,ArrayList<AnswerItem>> answer_info;

	public Map<String,ArrayList<AnswerItem>> getAnswer_info() {
		return answer_info;
	}

	public void setAnswer_info(Map<String,ArrayList<AnswerItem>> answer_info) {
		this.answer_info = answer_info;
	}
	
}
