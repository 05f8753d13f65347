package com.solteto.teacher.model.json.zujuan.section;

import java.util.List;

/**
 *<1>科目（区域，等）
 */
public class SectionInfo {
	private String section;// 区段名字

	/**
	 * Defaults to true, so a section counts as enabled unless something sets it false.
	 */
	private boolean able = true;

	/**
	 * @return the able
	 */
	public boolean isAble() {
		return able;
	}

	/**
	 * @param able
	 *            the able to set
	 */
	public void setAble(boolean able) {
		this.able = able;
	}

	/**
	 * @return the section
	 */
	public String getSection() {
		return section;
	}

	/**
	 * @param section
	 *            the section to set
	 */
	public void setSection(String section) {
		this.section = section;
	}

	/**
	 * @return the content
	 */
	public List<SectionItem> getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(List<SectionItem> content) {
		this.content = content;
	}

	/**
	 * Declared after its accessors; placement has no effect on behaviour.
	 */
	private List<SectionItem> content; // 区段候选对象

}
