/*
 * Plain holder for one chat contact, written and read by ContactDao and looked up by ChatUserUtils
 * to tell friends from strangers. Identity rests on the user name alone: equals and hashCode
 * ignore every other field, and toString gives the name to show, the nick or else the user name.
 */
package com.solteto.teacher.hxchat.domain;

/**
 * A chat contact: the easemob user name (the friend's user code) plus what the app server knows
 * about the friend. The header is the letter the contact list groups it under.
 */
public class User {

    private String username;
    private String nick;
    private String avatar;
    private String header;
    private String noteName;
    private String id;
    private String friend_id;
    private String full_name;
    private String isStranger;
    /**
     * Has no column in the contacts table, so it is lost on save and is 0 on every User read back.
     */
    private int unreadMsgCount;

    public User() {
    }

    public User(String username) {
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

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    /**
     * Non-empty for a chat partner kept in the list who is not a friend.
     */
    public String getIsStranger() {
        return isStranger;
    }

    public void setIsStranger(String isStranger) {
        this.isStranger = isStranger;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: only the user name counts, and a null name hashes to 0.
        return username == null ? 0 : username.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User other = (User) o;
        // Two users with the same name are equal whatever their other fields, so a set keeps just
        // one of them; two users with null names are equal too.
        return username == null ? other.username == null : username.equals(other.username);
    }

    @Override
    public String toString() {
        return nick == null ? username : nick;
    }
}
