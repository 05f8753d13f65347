/*
 * Holds a PaperListInfo exposed as property success_response rather than results, beside the
 * BaseJson error fields.
 */
package com.solteto.teacher.model.json;

public class JsonPagerList extends BaseJson {
	PaperListInfo successResponse;

	public PaperListInfo getSuccess_response() {
		return successResponse;
	}

	public void setSuccess_response(PaperListInfo successResponse) {
		this.successResponse = successResponse;
	}



}
