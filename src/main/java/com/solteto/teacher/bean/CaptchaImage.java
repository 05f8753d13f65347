/*
 * Carries a captcha image URL and its matching token, with setters named in snake_case as img_url
 * and captcha_token.
 */
package com.solteto.teacher.bean;

/**
 * 验证码返回结果
 */
public class CaptchaImage {
	private String imgUrl;
	private String captchaToken;

	public void setImg_url(String img_url) {
		this.imgUrl = img_url;
	}

	public void setCaptcha_token(String captcha_token) {
		this.captchaToken = captcha_token;
	}

	public String getImg_url() {
		return imgUrl;
	}

	public String getCaptcha_token() {
		return captchaToken;
	}

}
