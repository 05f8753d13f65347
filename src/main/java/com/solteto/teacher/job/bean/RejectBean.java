/*
 * Holds a list of RejectItem entries under results, each pairing reject_content text with a
 * checked flag.
 */
package com.solteto.teacher.job.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class RejectBean extends BaseJson {
	private List<RejectItem> results;

	public List<RejectItem> getResults() {
		return results;
	}

	public void setResults(List<RejectItem> results) {
		this.results = results;
	}

	public static class RejectItem {
		private String reject_content;
		/**
		 * Starts false and changes only through setChecked, so each item carries its own selection
		 * state.
		 */
		private boolean checked = false;

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}


		public String getReject_content() {
			return reject_content;
		}

		public void setReject_content(String reject_content) {
			this.reject_content = reject_content;
		}

	}
}
