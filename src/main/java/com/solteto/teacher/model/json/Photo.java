/*
 * Describes one stored photo or file entry. It holds an int id, status and size, plus strings for
 * title, picture, owner, type, deletion flag, reference name and path, name and file type. It is
 * Serializable, and each field is a primitive or a String, so it serializes without other classes.
 */
package com.solteto.teacher.model.json;

import java.io.Serializable;

public class Photo implements Serializable{
	int id;
	String title;
	String pic;
	String userId;
	String type;
	/**
	 * A String, not a boolean, so any flag test must compare text.
	 */
	String isDel;
	int status;
	String refName;
	String refPath;
	String name;
	String fileType;
	/**
	 * An int, so it reads 0 when unset and tops out at 2147483647.
	 */
	int size;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	/**
	 * Exposed as property user_id; several accessors here use snake_case names that differ from
	 * their fields.
	 */
	public String getUser_id() {
		return userId;
	}
	public void setUser_id(String userId) {
		this.userId = userId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getIs_del() {
		return isDel;
	}
	public void setIs_del(String isDel) {
		this.isDel = isDel;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getRef_name() {
		return refName;
	}
	public void setRef_name(String refName) {
		this.refName = refName;
	}
	public String getRef_path() {
		return refPath;
	}
	public void setRef_path(String refPath) {
		this.refPath = refPath;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFile_type() {
		return fileType;
	}
	public void setFile_type(String fileType) {
		this.fileType = fileType;
	}
}
