/*
 * Holds one image as a URL and an id, both Strings, with plain accessors.
 */
package com.solteto.teacher.zuoyeguanli;

public class ImgBean {
	private String img_url;
	private String img_id;

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setImg_id(String img_id) {
		this.img_id = img_id;
	}

	public String getImg_url() {
		return this.img_url;
	}

	public String getImg_id() {
		return this.img_id;
	}
}
