/*
 * Holds a single int save flag, is_save, with a getter and setter.
 */
package com.solteto.teacher.pages;

public class HomeworkSaveState {
	private int is_save;
	
	
	public int getIs_save() {
		return is_save;
	}
	public void setIs_save(int is_save) {
		this.is_save = is_save;
	}
	
}
