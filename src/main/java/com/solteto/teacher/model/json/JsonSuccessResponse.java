/*
 * Holds the response payload as one raw string under property success_response.
 */
package com.solteto.teacher.model.json;

public class JsonSuccessResponse extends BaseJson{
	private String successResponse;

	public String getSuccess_response() {
		return successResponse;
	}

	public void setSuccess_response(String successResponse) {
		this.successResponse = successResponse;
	}
	/**
	 * 返回数据是否为空
	 */
	public boolean isEmpty() {	
		// Only the exact text "[]" counts as empty; null, "" and "[ ]" all give false.
		return "[]".equals(successResponse);
	}
}
