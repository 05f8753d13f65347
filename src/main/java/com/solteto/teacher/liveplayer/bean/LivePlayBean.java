/*
 * Models a live-room list response: the error fields inherited from BaseJson, plus a results
 * object that holds a room count and a list of rooms, each room a set of string fields. Values
 * only move through setters and getters, and nothing here checks, converts or links them, so
 * room_count and the size of roomArray are stored separately and can disagree. Accessor names are
 * snake_case forms of the Java field names, so anything that binds by bean property name sees
 * names such as live_url and play_name.
 */
package com.solteto.teacher.liveplayer.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.io.Serializable;
import java.util.List;

public class LivePlayBean extends BaseJson {
    /**
     * Null until setResults is called; getResults returns it as is, so callers must handle a
     * response that carried no results.
     */
    private ResultsEntity results;

    public void setResults(ResultsEntity results) {
        this.results = results;
    }

    public ResultsEntity getResults() {
        return results;
    }

    public static class ResultsEntity {
        /**
         * An int, so it reads 0 when never set; nothing derives it from roomArray.
         */
        private int room_count;
        /**
         * getRoomArray returns this same list, so a caller's changes to it change this bean.
         */
        private List<RoomArrayEntity> roomArray;

        public void setRoom_count(int room_count) {
            this.room_count = room_count;
        }

        public void setRoomArray(List<RoomArrayEntity> roomArray) {
            this.roomArray = roomArray;
        }

        public int getRoom_count() {
            return room_count;
        }

        public List<RoomArrayEntity> getRoomArray() {
            return roomArray;
        }

        /**
         * Serializable, and every field is a String, so Java serialization of a room needs no
         * other classes.
         */
        public static class RoomArrayEntity implements Serializable {
            private String id;
            private String subjectName;
            private String title;
            private String liveUrl;
            private String playUrl;
            private String replayUrl;
            private String publishUid;
            private String remark;
            private String albumPic;
            /**
             * Start and end times stay raw strings; no parsing or format check happens in this
             * class.
             */
            private String futureStime;
            private String futureEtime;
            private String playName;

            /**
             * The property is play_name while the field is playName; renaming an accessor changes
             * the name a property-based binder looks for.
             */
            public String getPlay_name() {
                return playName;
            }

            public void setPlay_name(String playName) {
                this.playName = playName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSubject_name(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLive_url(String liveUrl) {
                this.liveUrl = liveUrl;
            }

            public void setPlay_url(String playUrl) {
                this.playUrl = playUrl;
            }

            public void setReplay_url(String replayUrl) {
                this.replayUrl = replayUrl;
            }

            public void setPublish_uid(String publishUid) {
                this.publishUid = publishUid;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setAlbum_pic(String albumPic) {
                this.albumPic = albumPic;
            }

            public void setFuture_stime(String futureStime) {
                this.futureStime = futureStime;
            }

            public void setFuture_etime(String futureEtime) {
                this.futureEtime = futureEtime;
            }

            public String getId() {
                return id;
            }

            public String getSubject_name() {
                return subjectName;
            }

            public String getTitle() {
                return title;
            }

            public String getLive_url() {
                return liveUrl;
            }

            public String getPlay_url() {
                return playUrl;
            }

            public String getReplay_url() {
                return replayUrl;
            }

            public String getPublish_uid() {
                return publishUid;
            }

            public String getRemark() {
                return remark;
            }

            public String getAlbum_pic() {
                return albumPic;
            }

            public String getFuture_stime() {
                return futureStime;
            }

            public String getFuture_etime() {
                return futureEtime;
            }
        }
    }
}
