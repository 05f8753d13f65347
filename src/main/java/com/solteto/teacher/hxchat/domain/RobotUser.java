package com.solteto.teacher.hxchat.domain;

/**
 * A chat robot account: notifications show its nickname instead of its user name.
 */
public class RobotUser extends User {

    /**
     * Leaves the user name null, and User.equals treats all null user names as equal.
     */
    public RobotUser() {
    }

    public RobotUser(String username) {
        super(username);
    }
}
