/*
 * Holds a version string, an int parent_id and a list of TreeNode entries.
 */
package com.solteto.teacher.model.json.zujuan.tree;

import java.util.List;

public class TreeInfo {
	private String version;
	/**
	 * parent_id is a primitive int, so it reads 0 when never set, while the ids in TreeNode are
	 * strings.
	 */
	private int parent_id;

	private List<TreeNode> treenodes;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

	public List<TreeNode> getTreenodes() {
		return treenodes;
	}

	public void setTreenodes(List<TreeNode> treenodes) {
		this.treenodes = treenodes;
	}
}
