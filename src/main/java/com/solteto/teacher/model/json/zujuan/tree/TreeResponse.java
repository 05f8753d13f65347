package com.solteto.teacher.model.json.zujuan.tree;

/**
 *<1>科目维护树数据 {"success_response"}
 */
public class TreeResponse {

	/**
	 * The whole tree payload sits under this one property; null if absent.
	 */
	private TreeInfo success_response;

	/**
	 * @return the success_response
	 */
	public TreeInfo getSuccess_response() {
		return success_response;
	}

	/**
	 * @param success_response
	 *            the success_response to set
	 */
	public void setSuccess_response(TreeInfo success_response) {
		this.success_response = success_response;
	}

}
