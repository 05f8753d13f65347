/*
 * Holds one subject id and one grade id as text through plain accessors; CoachApplyForm carries it
 * as grade_subject.
 */
package com.solteto.teacher.coach;

public class SubjectGradeBean{

	private String subject_id;
	private String grade_id;

	public void setSubject_id(String subject_id){
		this.subject_id = subject_id;
	}
	public void setGrade_id(String grade_id){
		this.grade_id = grade_id;
	}

	public String getSubject_id(){
		return subject_id;
	}
	public String getGrade_id(){
		return grade_id;
	}

}
