/*
 * Holds one teacher's list entry. Unlike the server-read beans, it uses int fields for age, price
 * and comment count, and it has a constructor that fills all eight fields at once. The no-argument
 * constructor leaves the Strings null and the ints 0, so a price or count of zero cannot be told
 * apart from one that was never set.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * A teacher as listed among peers: name, age, subject, address, introduction, price per lesson
 * and number of comments.
 */
public class TeacherSummaryBean implements Serializable {

    private String userName;
    private int userAge;
    private String subject;
    private String pic;
    private String address;
    private String remarks;
    private int price;
    /**
     * A number of comments held as an int, not as text as in the other beans.
     */
    private int comment;

    public TeacherSummaryBean() {
    }

    /**
     * Arguments are assigned in declaration order. userAge, price and comment are all int, and the
     * five String parameters share one type, so passing any of them in the wrong slot still
     * compiles.
     */
    public TeacherSummaryBean(String userName, int userAge, String subject, String pic,
            String address, String remarks, int price, int comment) {
        this.userName = userName;
        this.userAge = userAge;
        this.subject = subject;
        this.pic = pic;
        this.address = address;
        this.remarks = remarks;
        this.price = price;
        this.comment = comment;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }
}
