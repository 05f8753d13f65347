/*
 * Carries one answer record: ids, the answer text, a score string, picture, voice and judging
 * fields, and an optional list of nested AnswerItem entries for sub-answers. Most accessors pass
 * values through, while getAnswer, getJudging_pic and getJudging_text normalise the value on read.
 */
package com.solteto.teacher.model.json.bean.homework;

import com.solteto.teacher.utils.JsonUtils;

import java.util.ArrayList;

public class AnswerItem{
	private String id;
	private String test_id;
	private String answer;
	private String ch_score;
	private String judging_pic;
	private String answer_pic;
	private String answer_voi;
	private String judging_text;
	private String judging_voi;
	private String sub_testid;
	
	private ArrayList<AnswerItem> sub_array;
	
	public String getSub_testid() {
		return sub_testid;
	}
	public void setSub_testid(String sub_testid) {
		this.sub_testid = sub_testid;
	}
	public ArrayList<AnswerItem> getSubArray(){
		return sub_array;
	}
	public void setSubArray(ArrayList<AnswerItem> sub_array){
		this.sub_array=sub_array;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTest_id() {
		return test_id;
	}
	public void setTest_id(String test_id) {
		this.test_id = test_id;
	}
	public String getAnswer() {
		// Replaces a null answer with an empty string in the field itself, so every later read
		// also sees "" instead of null.
		if(answer==null){
			answer="";
		}
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
	public String getCh_score() {
		return ch_score;
	}
	public void setCh_score(String ch_score) {
		this.ch_score = ch_score;
	}
	/**
	 * Turns the stored string into a list; null or empty gives null, not an empty list. The braced
	 * form {a.jpg},{b.jpg} is rewritten to the JSON text ["a.jpg","b.jpg"] and parsed by
	 * JsonUtils, the plain form a.jpg,b.jpg is split on commas into two items, and a single name
	 * without commas gives a one-item list.
	 */
	public ArrayList<String> getJudging_pic() {
		ArrayList<String> pics=null;
		if(judging_pic!=null&&!"".equals(judging_pic)){
			if(judging_pic.contains("{")){
				pics = (ArrayList<String>) JsonUtils.getObjects(("["+judging_pic+"]").replace("{", "\"").replace("}", "\""),String.class);
			}else{
				pics=new ArrayList<String>();
				if(judging_pic.contains(",")){
					String[] arrays=judging_pic.split(",");
					for (int i = 0; i < arrays.length; i++) {
						pics.add(arrays[i]);
					}
				}else{
					pics.add(judging_pic);
				}
				
			}
		}
		return pics;
	}
	public void setJudging_pic(String judging_pic) {
		this.judging_pic = judging_pic;
	}
	public String getAnswer_pic() {
		return answer_pic;
	}
	public void setAnswer_pic(String answer_pic) {
		this.answer_pic = answer_pic;
	}
	public String getAnswer_voi() {
		return answer_voi;
	}
	public void setAnswer_voi(String answer_voi) {
		this.answer_voi = answer_voi;
	}
	public String getJudging_text() {
		// Returns "" for null or empty text and otherwise removes every hyphen, so "a-b" reads as
		// "ab"; the field keeps its hyphens.
		return judging_text!=null&&!"".equals(judging_text)?judging_text.replace("-", "") : "";
	}
	public void setJudging_text(String judging_text) {
		this.judging_text = judging_text;
	}
	public String getJudging_voi() {
		return judging_voi;
	}
	public void setJudging_voi(String judging_voi) {
		this.judging_voi = judging_voi;
	}
	
}
