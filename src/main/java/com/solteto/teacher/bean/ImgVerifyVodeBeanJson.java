/*
 * Wraps a captcha response, adding to BaseJson a results field that is parsed as a CaptchaImage.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

/**
 * 验证码请求后台返回的数据初步处理
 */
public class ImgVerifyVodeBeanJson extends BaseJson {
	private CaptchaImage results;

	public CaptchaImage getResults() {
		return results;
	}

	public void setResults(CaptchaImage results) {
		this.results = results;
	}
}
