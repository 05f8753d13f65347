/*
 * Mirrors the friend-list JSON as a list of FriendDetail entries, each a flat set of String fields
 * with plain getters and setters. Both classes are Serializable, so the whole list can be written
 * out as one object when the list it holds is serializable too.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The teacher's friends as the app's server knows them; "detail" lists each friend with the chat
 * id (user_code) used to match the chat SDK's contacts.
 */
public class MyFriendDetail implements Serializable {

    /**
     * Null when the response has no such key; unlike AnswerInfo, the setter does not replace null
     * with an empty list.
     */
    private List<FriendDetail> detail;

    public List<FriendDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<FriendDetail> detail) {
        this.detail = detail;
    }

    /**
     * One friend.
     */
    public static class FriendDetail implements Serializable {

        private String id; // 账号ID
        private String friend_id; // 好友ID
        private String user_code; // 好友环信ID
        /**
         * The only name field with no note; any of nickname, full_name and note_name may be null,
         * and choosing which to show is left to the caller.
         */
        private String nickname;
        private String full_name; // 真名
        private String note_name; // 备注名
        private String picture; // 头像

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

        /**
         * Returned exactly as stored, with no trimming or case change, so matching against chat
         * contacts needs an exact string compare.
         */
        public String getUser_code() {
            return user_code;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getNote_name() {
            return note_name;
        }

        public void setNote_name(String note_name) {
            this.note_name = note_name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
