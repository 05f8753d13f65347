/*
 * Carries a message text, a component type and a request status. One constructor takes the message
 * and type, and another also takes the status.
 */
package com.solteto.teacher.bean;

/**
 * 组件类型 0:默认类型 1:拥有标题和一个按钮 2：拥有标题和两个按钮
 */
public class ResponseMessage {
	public static final int TYPE_ONE = 1;// 一个按钮
	public static final int TYPE_TWO = 2;// 两个按钮

	private int type;
	private String msg;
	/**
	 * Stays 0 under the no-argument and two-argument constructors, which matches neither 1 nor 2.
	 */
	private int status;// 请求的状态码，2为请求成功，1为请求失败

	public ResponseMessage() {
	}

	public ResponseMessage(String msg, int type) {
		this.msg = msg;
		this.type = type;
	}

	public ResponseMessage(String msg, int type, int status) {
		this.msg = msg;
		this.type = type;
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
