/*
 * Extends BaseJson with a list of Test records.
 */
package com.solteto.teacher.model.json.zujuan.collection;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class CollectionJson extends BaseJson{

	private List<Test>successResponse;

	/**
	 * JavaBeans introspection derives the property name success_response from these accessors, not
	 * successResponse from the field.
	 */
	public List<Test> getSuccess_response() {
		return successResponse;
	}

	public void setSuccess_response(List<Test> successResponse) {
		this.successResponse = successResponse;
	}

}
