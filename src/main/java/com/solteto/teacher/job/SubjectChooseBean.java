/*
 * Holds one grade and subject choice: grid positions, where -1 means nothing is picked, plus the
 * subject id, name and grade id that SubjectChooseFragment fills in. It travels between components
 * as a Parcelable through SubjectChooseBeanCreator, and it can also be serialized and cloned.
 */
package com.solteto.teacher.job;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 科目选择类
 *
 */
public class SubjectChooseBean implements Parcelable,
        Serializable, Cloneable {

    private int subjectPosition = -1;
    private int gradePosition = -1;

    //订单的科目ID
    private String subjectId = "189";
    //科目Name
    private String subjectName = "科目";
    private int grade_id = 1;

    public SubjectChooseBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, two strings, then one
     * int. Changing one side without the other corrupts the values read back.
     */
    protected SubjectChooseBean(Parcel in) {
        subjectPosition=in.readInt();
        gradePosition=in.readInt();
        subjectId= in.readString();
        subjectName=in.readString();
        grade_id=in.readInt();
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getGradePosition() {
        return gradePosition;
    }

    public void setGradePosition(int gradePosition) {
        this.gradePosition = gradePosition;
    }

    public int getSubjectPosition() {
        return subjectPosition;
    }

    public void setSubjectPosition(int subjectPosition) {
        this.subjectPosition = subjectPosition;
    }

    @Override
    public String toString() {
        return "SubjectChooseBean{" +
                "subjectPosition=" + subjectPosition +
                ", gradePosition=" + gradePosition +
                ", subjectId='" + subjectId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", grade_id=" + grade_id +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subjectPosition);
        dest.writeInt(gradePosition);
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeInt(grade_id);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field's name and modifiers must stay as they are.
     */
    public static final Creator<SubjectChooseBean> CREATOR = new SubjectChooseBeanCreator();

    @Override
    public Object clone() {
        SubjectChooseBean o = null;
        try {
            o = (SubjectChooseBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
