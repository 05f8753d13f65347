/*
 * Holds one class member's identifiers and display fields as strings, with getters and setters
 * that only read and assign.
 */
package com.solteto.teacher.model.json.bean;

public class ClassStudent {


    private String id;

    /**
     * The accessors for this field and fullName are snake_case (friend_id, full_name), so those
     * are the property names, while the other fields keep their plain names.
     */
    private String friendId;

    private String fullName;

    private String nick;

    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFriend_id() {
        return friendId;
    }

    public void setFriend_id(String friendId) {
        this.friendId = friendId;
    }

    public String getFull_name() {
        return fullName;
    }

    public void setFull_name(String fullName) {
        this.fullName = fullName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
