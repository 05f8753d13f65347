package com.solteto.teacher.hxchat.domain;

/**
 * A chat robot account: notifications show its nickname instead of its user name.
 */
public class RobotUser {

    private String username;
    private String nick;
    private String avatar;

    public RobotUser() {
    }

    public RobotUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
