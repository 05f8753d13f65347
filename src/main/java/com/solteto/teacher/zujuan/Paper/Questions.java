/*
 * Serializable record of one question: its document and order ids, type, score, difficulty, teach
 * value, three levels of knowledge category id and name pairs, and a time string. Every value is a
 * String, so score and the ids are never parsed or range-checked here. No serialVersionUID is
 * declared, so Java derives one from the class shape, and it changes when fields are added or
 * removed.
 */
package com.solteto.teacher.zujuan.Paper;

import java.io.Serializable;

/**
 * 试题
 */
public class Questions implements Serializable {
	private String documentId;
	private String orderid;
	private String questionType;
	private String questionTypeID;
	/**
	 * Kept as text; callers that add scores must parse it themselves and handle null or
	 * non-numeric values.
	 */
	private String score;
	private String difficult;
	private String difficultID;
	private String teach;
	private String teachID;
	/**
	 * The three knowcat levels pair by suffix, so knowcatid1 goes with knowcatname1 and so on;
	 * nothing here keeps a pair consistent.
	 */
	private String knowcatid1;
	private String knowcatname1;
	private String knowcatid2;
	private String knowcatname2;
	private String knowcatid3;
	private String knowcatname3;
	private String time;

	/**
	 * Some accessor names differ from their fields: documentId uses Documentid, questionType uses
	 * Question_type and questionTypeID uses Question_typeID.
	 */
	public String getDocumentid() {
		return documentId;
	}

	public void setDocumentid(String documentid) {
		this.documentId = documentid;
	}

	public String getDifficultID() {
		return difficultID;
	}

	public void setDifficultID(String difficultID) {
		this.difficultID = difficultID;
	}

	public String getKnowcatname2() {
		return knowcatname2;
	}

	public void setKnowcatname2(String knowcatname2) {
		this.knowcatname2 = knowcatname2;
	}

	public String getTeachID() {
		return teachID;
	}

	public void setTeachID(String teachID) {
		this.teachID = teachID;
	}

	public String getTeach() {
		return teach;
	}

	public void setTeach(String teach) {
		this.teach = teach;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getQuestion_type() {
		return questionType;
	}

	public void setQuestion_type(String question_type) {
		this.questionType = question_type;
	}

	public String getDifficult() {
		return difficult;
	}

	public void setDifficult(String difficult) {
		this.difficult = difficult;
	}

	public String getKnowcatname1() {
		return knowcatname1;
	}

	public void setKnowcatname1(String knowcatname1) {
		this.knowcatname1 = knowcatname1;
	}

	public String getKnowcatid3() {
		return knowcatid3;
	}

	public void setKnowcatid3(String knowcatid3) {
		this.knowcatid3 = knowcatid3;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getQuestion_typeID() {
		return questionTypeID;
	}

	public void setQuestion_typeID(String question_typeID) {
		this.questionTypeID = question_typeID;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getKnowcatid1() {
		return knowcatid1;
	}

	public void setKnowcatid1(String knowcatid1) {
		this.knowcatid1 = knowcatid1;
	}

	public String getKnowcatid2() {
		return knowcatid2;
	}

	public void setKnowcatid2(String knowcatid2) {
		this.knowcatid2 = knowcatid2;
	}

	public String getKnowcatname3() {
		return knowcatname3;
	}

	public void setKnowcatname3(String knowcatname3) {
		this.knowcatname3 = knowcatname3;
	}

}
