/*
 * Pairs a picture string with a title; MyInfoDetail keeps a list of these in specialty_pics.
 */
package com.solteto.teacher.model.json.bean;

public class SpecialtyPic {
	String pic;
	String title;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
