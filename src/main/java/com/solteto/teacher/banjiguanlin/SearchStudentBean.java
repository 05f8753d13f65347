/*
 * Holds one student returned by an account search, including whether the student is already in the
 * class. getType turns the stored gender code into a display label.
 */
package com.solteto.teacher.banjiguanlin;

public class SearchStudentBean {

	private String id;
	private String type;
	private String pic;
	private String full_name;
	private String name;
	private boolean is_join;
	private String student_id;

	public boolean isIs_join() {
		return is_join;
	}

	public void setIs_join(boolean is_join) {
		this.is_join = is_join;
	}
	public String getStudent_id() {
		return student_id;
	}

	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getId() {
		return id;
	}

	/**
	 * 性别 0 保密 1 男 2 女
	 */
	public String getType() {
		// Any value other than "0" or "1" falls through to the female label, including null or an
		// unknown code. For example, "2" and "5" both read as female.
		if ("0".equals(type)) {
			return "保密";
		} else if ("1".equals(type)) {
			return "男";
		}
		return "女";
	}

	public String getPic() {
		return pic;
	}

	public String getName() {
		return name;
	}

	public String getFull_name() {
		return full_name;
	}
}
