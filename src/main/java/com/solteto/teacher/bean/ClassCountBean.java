/*
 * Models the class purchase list response, whose results hold a rest count, a flag that picks
 * between showing the info note and a banner, the note text and a list of class detail entries.
 * Each entry describes one class with prices, length, sale flags and display colors, all as
 * Strings. Entries are Serializable, so each can be stored in an Intent or Bundle as a single
 * object.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.io.Serializable;
import java.util.List;

public class ClassCountBean extends BaseJson {
    private ResultsEntity results;

    public void setResults(ResultsEntity results) {
        this.results = results;
    }

    public ResultsEntity getResults() {
        return results;
    }

    public static class ResultsEntity {
        /**
         * rest defaults to 0 when the key is absent.
         */
        private int rest;
        /**
         *0:显示 info;1：显示网校banner
         */
        private int flag;

        private String note;

        /**
         * Returns the flag exactly as parsed. Any value other than 0 and 1 is passed through
         * unchanged, and a missing key gives 0.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
        /**
         * Declared between the accessors, yet it binds through setClassdetail like the other
         * fields.
         */
        private List<ClassdetailEntity> classdetail;

        public void setRest(int rest) {
            this.rest = rest;
        }

        public void setClassdetail(List<ClassdetailEntity> classdetail) {
            this.classdetail = classdetail;
        }

        public int getRest() {
            return rest;
        }

        public List<ClassdetailEntity> getClassdetail() {
            return classdetail;
        }

        /**
         * Serializable, unlike its parent ResultsEntity, so one entry can travel alone. For that
         * to hold, every field it gains must also be Serializable.
         */
        public static class ClassdetailEntity implements Serializable{
            /**
             *边框颜色
             */
            private String borderColor;
            /**
             *内容字样颜色
             */

            private String contentColor;

           /**
            * The color accessors are snake_case and bind border_color and content_color. The color
            * format is whatever the server sends.
            */
           public  String getBorder_color(){
                return this.borderColor;
            }
            public void setBorder_color(String color){
                this.borderColor=color;
            }
            public  String getContent_color(){
                return this.contentColor;
            }
            public void setContent_color(String color){
                this.contentColor=color;
            }

            private String id;
            private String name;
            private String type;
            /**
             * price and original_price are Strings, so comparing or summing them needs parsing
             * first, for example "9.9" to 9.9.
             */
            private String price;
            private String originalPrice;
            private String length;
            private String desc;
            /**
             * is_up and is_top stay raw Strings, and nothing in this class interprets their
             * values.
             */
            private String isUp;
            private String isTop;
            private String soldNum;
            private String expiryDate;
            private String purchasing;
            private String createTime;
            private String typeName;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setOriginal_price(String original_price) {
                this.originalPrice = original_price;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIs_up(String is_up) {
                this.isUp = is_up;
            }

            public void setIs_top(String is_top) {
                this.isTop = is_top;
            }

            public void setSold_num(String sold_num) {
                this.soldNum = sold_num;
            }

            public void setExpiry_date(String expiry_date) {
                this.expiryDate = expiry_date;
            }

            public void setPurchasing(String purchasing) {
                this.purchasing = purchasing;
            }

            public void setCreate_time(String create_time) {
                this.createTime = create_time;
            }

            public void setType_name(String type_name) {
                this.typeName = type_name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return originalPrice;
            }

            public String getLength() {
                return length;
            }

            public String getDesc() {
                return desc;
            }

            public String getIs_up() {
                return isUp;
            }

            public String getIs_top() {
                return isTop;
            }

            public String getSold_num() {
                return soldNum;
            }

            /**
             * Returns Object even though the field is a String, so callers have to cast or call
             * toString to get text.
             */
            public Object getExpiry_date() {
                return expiryDate;
            }

            public String getPurchasing() {
                return purchasing;
            }

            public String getCreate_time() {
                return createTime;
            }

            public String getType_name() {
                return typeName;
            }
        }
    }

}
