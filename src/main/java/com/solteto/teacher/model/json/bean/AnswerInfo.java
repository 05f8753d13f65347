/*
 * Holds one answer's fields as Strings and nests further answers in subArray, so answers form a
 * tree as deep as the data goes.
 */
package com.solteto.teacher.model.json.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A student's answer to one question: the text, the photo and voice answers and the score set by
 * the teacher. A question with sub-questions holds one AnswerInfo per sub-question in sub_array.
 */
public class AnswerInfo implements Serializable {

    private String answer;
    private String answer_pic;
    private String answer_voi;
    private String set_score;
    private String question_type;
    /**
     * Starts as an empty list, so an answer with no sub-questions returns an empty list rather
     * than null.
     */
    private List<AnswerInfo> subArray = new ArrayList<AnswerInfo>();

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_pic() {
        return answer_pic;
    }

    public void setAnswer_pic(String answer_pic) {
        this.answer_pic = answer_pic;
    }

    public String getAnswer_voi() {
        return answer_voi;
    }

    public void setAnswer_voi(String answer_voi) {
        this.answer_voi = answer_voi;
    }

    public String getSet_score() {
        return set_score;
    }

    public void setSet_score(String set_score) {
        this.set_score = set_score;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    /**
     * The name is on both accessors so fastjson reads and writes the key sub_array while the Java
     * property stays subArray.
     */
    @JSONField(name = "sub_array")
    public List<AnswerInfo> getSubArray() {
        return subArray;
    }

    @JSONField(name = "sub_array")
    public void setSubArray(List<AnswerInfo> subArray) {
        // A null argument, such as an explicit null in the JSON, becomes a new empty list, keeping
        // getSubArray non-null; any other list is stored as given, not copied.
        this.subArray = subArray == null ? new ArrayList<AnswerInfo>() : subArray;
    }
}
