/*
 * Adds a private UserInfo field, from the db package, to the BaseJson error fields.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.db.UserInfo;

public class JsonReLogin extends BaseJson {
	private UserInfo user;

}
