/*
 * Carries one AttachmentInfo as results, beside the error fields of BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.AttachmentInfo;

public class JsonFile extends BaseJson {
	AttachmentInfo results;

	public AttachmentInfo getResults() {
		return results;
	}

	public void setResults(AttachmentInfo results) {
		this.results = results;
	}

	
}
