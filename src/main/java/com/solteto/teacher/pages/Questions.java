/*
 * Serializable data holder for one question, with every attribute stored as a string. It holds
 * teach, time, question type, document and order ids, difficulty and score. It also holds up to
 * three knowledge-point id and name pairs, plus separate ID fields for teach, difficulty and
 * question type. It has only plain getters and setters, with no validation or derived values.
 */
package com.solteto.teacher.pages;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields changes that value and stops older serialized instances from being read back.
 */
public class Questions implements Serializable{

	private String teach;
	private String time;
	private String question_type;
	private String documentid;
	//难度
	private String difficult;
	private String orderid;
	//知识点id1
	private String knowcatid1;
	//知识点id1对应的名称
	private String knowcatname1;
	//知识点id2
	private String knowcatid2;
	//知识点id2对应的名称
	private String knowcatname2;
	//知识点id3
	private String knowcatid3;
	//知识点id3对应的名称
	private String knowcatname3;
	/**
	 * difficultID, teachID and question_typeID sit beside difficult, teach and question_type.
	 * Nothing in this class keeps each pair consistent.
	 */
	private String difficultID;
	/**
	 * score is held as text, so callers must parse it before doing arithmetic.
	 */
	private String score;
	private String teachID;
	private String question_typeID;
	/**
	 * Each of the sixteen fields has exactly one getter and one setter. Setters store the argument
	 * as given, including null.
	 */
	public String getDocumentid() {
		return documentid;
	}
	public void setDocumentid(String documentid) {
		this.documentid = documentid;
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
		return question_type;
	}
	public void setQuestion_type(String question_type) {
		this.question_type = question_type;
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
		return question_typeID;
	}
	public void setQuestion_typeID(String question_typeID) {
		this.question_typeID = question_typeID;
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
