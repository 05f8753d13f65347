/*
 * Mutable holder for four string values, token, mcode, pass and mobile, each with a plain getter
 * and setter and no checks or defaults beyond null.
 */
package com.solteto.teacher.api;

public class AccountForm {
	String token;
	String mcode;
	String pass;
	String mobile;

	public String getMcode() {
		return mcode;
	}

	public void setMcode(String mcode) {
		this.mcode = mcode;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
