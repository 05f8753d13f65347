/*
 * Holds one question as a serializable data object. It carries descriptive text fields, a list of
 * Content parts, and a second group of answer and display fields that the marker comments mark as
 * shared between collected and test question lists. Everything is plain getters and setters plus
 * toString; nothing is parsed or checked, and lists are stored by reference. Several accessors use
 * names that differ from their fields, so a rename has to touch both sides.
 */
package com.solteto.teacher.model.json.bean;

import com.solteto.teacher.fragment.page.Topics;

import java.io.Serializable;
import java.util.List;

public class Problem implements Serializable {

	private String subject;
	private String key;
	private String type;
	private String level;
	private String province;
	private String year;
	private String apply;
	private String text;
	/**
	 * score and chScore are both text; nothing here converts or adds them.
	 */
	private String score;
	/**
	 * Read and written through getContent and setContent (singular); the setter keeps the caller's
	 * list itself, not a copy.
	 */
	private List<Content> contents;
	private String id;


	/******************************收藏题目集合、测验的题目集合公用部分 ↓**********************************/
	private String myAnswer;//我的答案

	private String origDocId;//题目id
	/**
	 * answer and rightAnswer are separate fields with separate accessors; setting one does not
	 * change the other.
	 */
	private String answer;//正确答案
	private String judgingPic;//判断题判断照片
	private String judgingVoi; //判断题判断语音
	private String judgingText;//判断题判断文字
	/**
	 * Null until set; the setter keeps the caller's list object.
	 */
	private List<Topics> subTopics;//复合题的子题目

	private String chScore; //主观题得分
	private String rightAnswer;//题目正确答案
	private String parse;//解析
	/**
	 * Kept as text; nothing here ties it to the size of contents or subTopics.
	 */
	private String itemCount;

	private String answerPic;//图片答案
	private String answerVoi;//语音答案
	/**
	 * Both flags are primitive booleans, so they start false rather than null and are read through
	 * isChoose and isCollection.
	 */
	private boolean choose;//是否选中

	private boolean collection;//是否收藏
	/******************************收藏题目集合、测验的题目集合公用部分 ↑**********************************/

	public String getMyAnswer() {
		return myAnswer;
	}

	public void setMyAnswer(String myAnswer) {
		this.myAnswer = myAnswer;
	}

	/**
	 * The accessor is spelled OrigDocID with a capital D while the field is origDocId; the same
	 * split holds for judging_pic, judging_voi, judging_text, ch_score, answer_pic and answer_voi
	 * below.
	 */
	public String getOrigDocID() {
		return origDocId;
	}
	public void setOrigDocID(String origDocID) {
		this.origDocId = origDocID;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getJudging_pic() {
		return judgingPic;
	}
	public void setJudging_pic(String judging_pic) {
		this.judgingPic = judging_pic;
	}
	public String getJudging_voi() {
		return judgingVoi;
	}
	public void setJudging_voi(String judging_voi) {
		this.judgingVoi = judging_voi;
	}
	public String getJudging_text() {
		return judgingText;
	}
	public void setJudging_text(String judging_text) {
		this.judgingText = judging_text;
	}
	public List<Topics> getSubTopics() {
		return subTopics;
	}
	public void setSubTopics(List<Topics> subTopics) {
		this.subTopics = subTopics;
	}

	public String getCh_score() {
		return chScore;
	}

	public void setCh_score(String ch_score) {
		this.chScore = ch_score;
	}

	public String getAnswer_pic() {
		return answerPic;
	}

	public void setAnswer_pic(String answer_pic) {
		this.answerPic = answer_pic;
	}

	public String getAnswer_voi() {
		return answerVoi;
	}

	public void setAnswer_voi(String answer_voi) {
		this.answerVoi = answer_voi;
	}

	public String getRightAnswer() {
		return rightAnswer;
	}

	public void setRightAnswer(String rightAnswer) {
		this.rightAnswer = rightAnswer;
	}

	public String getParse() {
		return parse;
	}

	public void setParse(String parse) {
		this.parse = parse;
	}

	public String getItemCount() {
		return itemCount;
	}

	public void setItemCount(String itemCount) {
		this.itemCount = itemCount;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}

	public boolean isCollection() {
		return collection;
	}

	public void setCollection(boolean collection) {
		this.collection = collection;
	}


	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getApply() {
		return apply;
	}

	public void setApply(String apply) {
		this.apply = apply;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public List<Content> getContent() {
		return contents;
	}

	public void setContent(List<Content> contents) {
		this.contents = contents;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Covers subject through collection but leaves out origDocId, answer, the three judging
		// fields, subTopics and chScore, so those never show in this output.
		return "Problem{" +
				", subject='" + subject + '\'' +
				", key='" + key + '\'' +
				", type='" + type + '\'' +
				", level='" + level + '\'' +
				", province='" + province + '\'' +
				", year='" + year + '\'' +
				", apply='" + apply + '\'' +
				", text='" + text + '\'' +
				", score='" + score + '\'' +
				", content=" + contents +
				", id='" + id + '\'' +
				", myAnswer='" + myAnswer + '\'' +
				", rightAnswer='" + rightAnswer + '\'' +
				", parse='" + parse + '\'' +
				", itemCount='" + itemCount + '\'' +
				", answer_pic='" + answerPic + '\'' +
				", answer_voi='" + answerVoi + '\'' +
				", choose=" + choose +
				", collection=" + collection +
				'}';
	}
}
