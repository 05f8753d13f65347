/*
 * Carries one MyFriendDetail object as results, beside the error code and messages from BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.MyFriendDetail;

public class JsonMyFriendDetail extends BaseJson {
	private MyFriendDetail results;

	public void setResults(MyFriendDetail results) {
		this.results = results;
	}

	public MyFriendDetail getResults() {
		return results;
	}

}
