/*
 * Confirmation callback that hands back two strings, dateTime and dateAndTime.
 */
package com.solteto.teacher.commom.view;

public interface OnOkListener {
	void onOk(String dateTime, String dateAndTime);
}
