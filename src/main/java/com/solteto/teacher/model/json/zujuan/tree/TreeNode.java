package com.solteto.teacher.model.json.zujuan.tree;

/**
 *<1>科目维护树 {"success_response":{"treenodes":[]}} 数组成员结构
 */
public class TreeNode {

	/**
	 * All three keys are Strings, so pid is matched against id as text, not as a number.
	 */
	private String id;

	private String name;

	private String pid;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the pid
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * @param pid
	 *            the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	public TreeNode(String id, String name, String pid) {
		this.id = id;
		this.name = name;
		this.pid = pid;
	}

	/**
	 * Leaves id, name and pid null; the three-argument constructor sets all of them at once.
	 */
	public TreeNode() {

	}

}
