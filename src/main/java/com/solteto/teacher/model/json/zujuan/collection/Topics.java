/*
 * Serializable bean that QuestionItem holds in its topics list, with fields much like those of
 * QuestionItem plus score, answer_pic, local_pic, judging_text and judging_pic.
 */
package com.solteto.teacher.model.json.zujuan.collection;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike QuestionItem, option is typed as List, so any List implementation fits, but it must be
 * serializable for a Topics object to serialize.
 */
public class Topics implements Serializable{

    private String elementContent;
    private List<String> option;
    private String answer;
    private String analytical;
    /**
     * choice is false unless setChoice(true) is called.
     */
    private boolean choice;

    private String myAnswer;

    private String   tqID;

    /**
     * score is a String, matching Test.score, and is stored without parsing.
     */
    private String  score;
    /**
     * The picture and judging fields are independent strings; nothing here requires a text and its
     * picture to be set together.
     */
    private String answer_pic;
    private String local_pic;

    private String judging_text;
    private String judging_pic;


    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getElementContent() {
        return elementContent;
    }

    public void setElementContent(String elementContent) {
        this.elementContent = elementContent;
    }

    public List<String> getOption() {
        return option;
    }

    /**
     * setOption keeps the caller's list, so edits through either reference are visible to both.
     */
    public void setOption(List<String> option) {
        this.option = option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalytical() {
        return analytical;
    }

    public void setAnalytical(String analytical) {
        this.analytical = analytical;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getTqID() {
        return tqID;
    }

    public void setTqID(String tqID) {
        this.tqID = tqID;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAnswer_pic() {
        return answer_pic;
    }

    public void setAnswer_pic(String answer_pic) {
        this.answer_pic = answer_pic;
    }

    public String getLocal_pic() {
        return local_pic;
    }

    public void setLocal_pic(String local_pic) {
        this.local_pic = local_pic;
    }

    public String getJudging_text() {
        return judging_text;
    }

    public void setJudging_text(String judging_text) {
        this.judging_text = judging_text;
    }

    public String getJudging_pic() {
        return judging_pic;
    }

    public void setJudging_pic(String judging_pic) {
        this.judging_pic = judging_pic;
    }
}
