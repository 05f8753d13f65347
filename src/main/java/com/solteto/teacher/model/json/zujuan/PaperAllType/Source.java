/*
 * Mutable bean holding a single displayName string, with the same shape as Difficulty.
 */
package com.solteto.teacher.model.json.zujuan.PaperAllType;

public class Source {
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
