/*
 * Records one point with short x and y coordinates and a flag code that marks start or end.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

public class WebPointBean  extends BaseJson{

	/**
	 * x,y坐标点
	 */
	private short pointX;
	private short pointY;
	/**
	 * flagCode:"1"表示的是开始，"8"表示结束
	 */
	private String flagCode;

	public String getA() {
		return flagCode;
	}

	/**
	 * 仅通过boolean类型设置标识Code,如果为true则为
	 * 开始标识，如果为false，则为结束标识
	 * @param flagStart
	 */
	public void setA(boolean flagStart) {
		// Only two codes can be stored: true gives "1" and false gives "8", and getA returns that
		// String.
		this.flagCode = flagStart? "1" : "8";
	}

	public short getX() {
		return pointX;
	}

	public void setX(short x) {
		this.pointX = x;
	}

	public short getY() {
		return pointY;
	}

	public void setY(short y) {
		this.pointY = y;
	}


}
