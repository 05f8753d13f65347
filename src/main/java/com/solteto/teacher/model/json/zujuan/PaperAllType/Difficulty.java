/*
 * Mutable bean holding a single displayName string, which is null until it is set.
 */
package com.solteto.teacher.model.json.zujuan.PaperAllType;

public class Difficulty {
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
