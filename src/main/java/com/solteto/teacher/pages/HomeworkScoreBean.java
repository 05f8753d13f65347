/*
 * Plain data holder for a graded homework: remark, zf, score, name, homework and submit times, and
 * a list of HomeWorkQuestion content. The time accessors use snake-case names (setHomework_time,
 * getSubmit_time) while the fields are camel case, so JavaBeans introspection sees the properties
 * homework_time and submit_time.
 */
package com.solteto.teacher.pages;

import com.solteto.teacher.bean.paperHomeWork.HomeWorkQuestion;

import java.util.List;

public class HomeworkScoreBean {
	private String remark;
	/**
	 * Kept as an int, while score is kept as a String.
	 */
	private int zf;
	private String score;
	private String name;
	private String homeworkTime;
	private String submitTime;

	private List<HomeWorkQuestion> content;
	
	public List<HomeWorkQuestion> getContent() {
		return content;
	}

	public void setContent(List<HomeWorkQuestion> content) {
		this.content = content;
	}

	public void setRemark(String remark){
	this.remark=remark;
	}
	public void setZf(int zf){
	this.zf=zf;
	}
	public void setScore(String score){
	this.score=score;
	}
	public void setName(String name){
	this.name=name;
	}
	public void setHomework_time(String homeworkTime){
	this.homeworkTime=homeworkTime;
	}
	public void setSubmit_time(String submitTime){
	this.submitTime=submitTime;
	}
	public String getRemark(){
	return this.remark;
	}
	public int getZf(){
	return this.zf;
	}
	public String getScore(){
	return this.score;
	}
	public String getName(){
	return this.name;
	}
	public String getHomework_time(){
	return this.homeworkTime;
	}
	public String getSubmit_time(){
	return this.submitTime;
	}

}
