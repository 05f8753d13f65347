package com.solteto.teacher.model.json.zujuan.section;

/**
 * <1>科目子类（区域，等）
 */
public class SectionItem {
	/**
	 * @return the eable
	 */
	public boolean isEable() {
		// Spelled "eable"; both setters below write this same field.
		return eable;
	}

	/**
	 * @param eable
	 *            the eable to set
	 */
	public void setEable(boolean eable) {
		this.eable = eable;
	}

	/**
	 * @param eable
	 *            the eable to set
	 */
	public void setIsEable(boolean eable) {
		// Same effect as setEable, so either property name sets the flag.
		this.eable = eable;
	}

	private String ID;
	private String subject;
	private String name;

	/**
	 * No accessor is shown for this field.
	 */
	private int value;

	/**
	 * Defaults to true, so an item is enabled until cleared.
	 */
	private boolean eable = true;

	/**
	 * @return the iD
	 */
	public String getID() {
		return ID;
	}

	/**
	 * @param iD
	 *            the iD to set
	 */
	public void setID(String iD) {
		ID = iD;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject
	 *            the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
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
}
