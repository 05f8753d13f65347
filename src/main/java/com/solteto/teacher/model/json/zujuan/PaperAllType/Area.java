/*
 * Holds one area_name string in a mutable bean; it stays null until setArea_name is called.
 */
package com.solteto.teacher.model.json.zujuan.PaperAllType;

public class Area {
	private String area_name;

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
}
