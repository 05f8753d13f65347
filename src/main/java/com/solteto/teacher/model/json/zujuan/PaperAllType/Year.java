/*
 * Wraps one int year, which reads 0 when never set because it is a primitive.
 */
package com.solteto.teacher.model.json.zujuan.PaperAllType;

public class Year {
	private int year;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}
}
