/*
 * Wraps a list of comment entries under results on top of BaseJson, and each entry pairs an id
 * string with learn_comment text; toString prints the list through each entry's own toString.
 */
package com.solteto.teacher.job.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class CommentListBean extends BaseJson {

	/**
	 * Null until setResults is called; toString then prints results=null, and getResults hands
	 * back the same list reference.
	 */
	private List<CommentItem> results;

	public List<CommentItem> getResults() {
		return results;
	}

	public void setResults(List<CommentItem> results) {
		this.results = results;
	}

	@Override
	public String toString() {
		return "CommentListBean{" +
				"results=" + results +
				'}';
	}

	public static class CommentItem {

		private String id;
		private String learn_comment;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getLearn_comment() {
			return learn_comment;
		}

		public void setLearn_comment(String learn_comment) {
			this.learn_comment = learn_comment;
		}

		@Override
		public String toString() {
			return "ResultsEntity{" +
					"id='" + id + '\'' +
					", learn_comment='" + learn_comment + '\'' +
					'}';
		}
	}
}
