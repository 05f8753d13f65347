/*
 * Serializable bean of seven string fields, used as the element type of the content list in Test.
 */
package com.solteto.teacher.model.json.zujuan.collection;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the shape of the class, so adding,
 * removing or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class Son implements Serializable{
	private String docLibID;
	private String docID;
	private String elementName;
	private String elementContent;
	private String tqID;
	private String outputIMG;
	/**
	 * parentID is a plain string; nothing here links it to another Son object or checks that one
	 * with that id exists.
	 */
	private String parentID;

	public String getDocLibID() {
		return docLibID;
	}

	public void setDocLibID(String docLibID) {
		this.docLibID = docLibID;
	}

	public String getDocID() {
		return docID;
	}

	public void setDocID(String docID) {
		this.docID = docID;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getElementContent() {
		return elementContent;
	}

	public void setElementContent(String elementContent) {
		this.elementContent = elementContent;
	}

	public String getTqID() {
		return tqID;
	}

	public void setTqID(String tqID) {
		this.tqID = tqID;
	}

	public String getOutputIMG() {
		return outputIMG;
	}

	public void setOutputIMG(String outputIMG) {
		this.outputIMG = outputIMG;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}


}
