/*
 * Base for the response beans here, holding an int error code and two error strings, each set and
 * read through plain accessors.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.utils.StringUtils;

import java.io.Serializable;

/**
 * 服务返回的基本数据 *
 */
public class BaseJson implements Serializable {
	private int err_no;//错误码
	private String err_msg;//错误信息
	private String err_info;

	public String getErr_info() {
		// Returns "" in place of any value StringUtils.isEmpty reports as empty; getErr_msg has no
		// such guard.
		return StringUtils.isEmpty(err_info)?"":err_info;
	}

	public void setErr_info(String err_info) {
		this.err_info = err_info;
	}
	public int getErr_no() {
		return err_no;
	}
	public void setErr_no(int err_no) {
		this.err_no = err_no;
	}
	public String getErr_msg() {
		return err_msg;
	}
	public void setErr_msg(String err_msg) {
		this.err_msg = err_msg;
	}
}
