/*
 * Wraps two independent lists of SectionInfo under success_response and results; either may be
 * null, and setting one leaves the other untouched.
 */
package com.solteto.teacher.model.json.zujuan.section;

import java.util.List;

/**
 *<1>科目维护数据 {"success_response"}
 */
public class SectionResponse {

	/**
	 * The snake_case field and accessor names make success_response the bean property name.
	 */
	private List<SectionInfo> success_response;
	
	private List<SectionInfo> results;

	/**
	 * @return the success_response
	 */
	public List<SectionInfo> getSuccess_response() {
		return success_response;
	}

	/**
	 * @param success_response
	 *            the success_response to set
	 */
	public void setSuccess_response(List<SectionInfo> success_response) {
		this.success_response = success_response;
	}

	public List<SectionInfo> getResults() {
		return results;
	}

	public void setResults(List<SectionInfo> results) {
		this.results = results;
	}

}
