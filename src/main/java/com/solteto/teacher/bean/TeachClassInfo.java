/*
 * Holds one class's category levels as Strings and four fee amounts as floats, set through the
 * full constructor or individual setters. Nothing is validated or computed, and the no-argument
 * form leaves the categories null and the fees at 0.
 */
package com.solteto.teacher.bean;

public class TeachClassInfo {
	//班级类别
	private String teachClass;
	//班级子类别
	private String classKind1;
	//班级子子类别
	private String classKind2;
	//班级财务信息给有谁是3，给老板是2，给老师是1
	private String classKind3;
	//上门老师费用
	private float teacherOnDoor;
	//上家庭教室费用
	private float teachaddress;
	//接学生上门费用
	private float studentOnDoor;
	//老师在线费用
	private float teacherOnLine;
	
	public TeachClassInfo() {
		super();
	}
	
	/**
	 * Arguments follow field order: three category levels, the finance recipient code (3, 2 or 1
	 * as documented on classKind3), and then the door, home classroom, pickup and online fees.
	 */
	public TeachClassInfo(String teachClass, String classKind1,
			String classKind2, String classKind3, float teacherOnDoor,
			float teachaddress, float studentOnDoor, float teacherOnLine) {
		super();
		this.teachClass = teachClass;
		this.classKind1 = classKind1;
		this.classKind2 = classKind2;
		this.classKind3 = classKind3;
		// Fees are floats, so a value like 0.1 is stored approximately and sums can show rounding
		// error.
		this.teacherOnDoor = teacherOnDoor;
		this.teachaddress = teachaddress;
		this.studentOnDoor = studentOnDoor;
		this.teacherOnLine = teacherOnLine;
	}
	
	public String getTeachClass() {
		return teachClass;
	}

	public String getClassKind1() {
		return classKind1;
	}

	public void setTeachClass(String teachClass) {
		this.teachClass = teachClass;
	}

	public void setClassKind1(String classKind1) {
		this.classKind1 = classKind1;
	}

	public void setClassKind2(String classKind2) {
		this.classKind2 = classKind2;
	}

	public void setClassKind3(String classKind3) {
		this.classKind3 = classKind3;
	}

	public void setTeacherOnDoor(float teacherOnDoor) {
		this.teacherOnDoor = teacherOnDoor;
	}

	public void setTeachaddress(float teachaddress) {
		this.teachaddress = teachaddress;
	}

	public void setStudentOnDoor(float studentOnDoor) {
		this.studentOnDoor = studentOnDoor;
	}

	public void setTeacherOnLine(float teacherOnLine) {
		this.teacherOnLine = teacherOnLine;
	}

	public String getClassKind2() {
		return classKind2;
	}

	public String getClassKind3() {
		return classKind3;
	}

	public float getTeacherOnDoor() {
		return teacherOnDoor;
	}

	public float getTeachaddress() {
		return teachaddress;
	}

	public float getStudentOnDoor() {
		return studentOnDoor;
	}

	public float getTeacherOnLine() {
		return teacherOnLine;
	}

}
