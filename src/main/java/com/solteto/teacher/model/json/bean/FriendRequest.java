/*
 * Records one friend request: the other user's name, picture and code, when the request was
 * created and answered, the answer code and a message. No value is converted; times stay long
 * values and the answer stays an int, exactly as set.
 */
package com.solteto.teacher.model.json.bean;

public class FriendRequest {

    private String fullName;
    private String pic;
    private int id;
    /**
     * Both times are primitive longs, so an unset time reads 0 rather than null; the unit is not
     * fixed by this class.
     */
    private long createTime;
    private long respondTime;
    /**
     * Primitive int that defaults to 0 until setRespond is called; nothing here gives meaning to
     * particular values.
     */
    private int respond;
    private String recordId;
    private String requestMsg;
    /**
     * 好友id
     */
    private String userCode;

    public String getFull_name() {
        return fullName;
    }

    public void setFull_name(String fullName) {
        this.fullName = fullName;
    }

    public String getRecord_id() {
        return recordId;
    }

    public void setRecord_id(String recordId) {
        this.recordId = recordId;
    }

    public String getRequest_msg() {
        return requestMsg;
    }

    public void setRequest_msg(String requestMsg) {
        this.requestMsg = requestMsg;
    }

    public void setUser_code(String userCode) {
        this.userCode = userCode;
    }

    public String getUser_code() {
        return userCode;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setCreate_time(long createTime) {
        this.createTime = createTime;
    }

    public void setRespond_time(long respondTime) {
        this.respondTime = respondTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public int getRespond() {
        return respond;
    }

    public void setRespond(int respond) {
        this.respond = respond;
    }


    public long getCreate_time() {
        return createTime;
    }

    public long getRespond_time() {
        return respondTime;
    }
}
