package com.solteto.teacher.hxchat.domain;

/**
 * A friend request or group application, as kept in the local invitation table.
 */
public class InviteMessage {

    /**
     * 0 until ChatMessageStore.saveMessage sets the row id.
     */
    private int id;
    private String from;
    private long time;
    private String reason;
    /**
     * Stored by ordinal, so reordering or inserting enum constants changes the meaning of rows
     * already saved.
     */
    private int status;
    private String groupId;
    private String groupName;
    private String userCode;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * An InviteMesageStatus ordinal.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The first four ordinals are the codes the invitation list shows: 0 waiting for an answer,
     * 1 agreed, 2 refused, 3 ignored (InviteMessageAdapter and its response callbacks store the
     * same numbers).
     */
    public enum InviteMesageStatus {
        /** 对方请求加你为好友，待处理 */
        BEINVITEED,
        /** 对方同意了你的请求 */
        BEAGREED,
        /** 对方拒绝了你的请求 */
        BEREFUSED,
        /** 已忽略 */
        IGNORED,
        /** 你同意了对方的请求 */
        AGREED,
        /** 你拒绝了对方的请求 */
        REFUSED,
        /** 对方申请加入群 */
        BEAPPLYED
    }
}
