/*
 * Serializable data for one sub-topic: its content, options, answer key and analysis, a choice
 * flag, and the student's text, picture and voice answers. It also holds grading fields for the
 * judging picture, voice and text, plus two score strings. QuestionInfoVPFragment reads isChoice
 * to pick how the sub-topic is rendered, and reads the content, options, key, analysis, myAnswer
 * and answer_pic to fill the page. Most accessors use underscore names such as getJudging_pic,
 * unlike the camel-case fields.
 */
package com.solteto.teacher.fragment.page;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields changes it, and instances serialized before the change can no longer be read.
 */
public class Topics implements Serializable {

    private String elementContent;
    private List<String> option;
    private String answer;
    private String analytical;
    /**
     * true sends the sub-topic down the option-page path in QuestionInfoVPFragment; false sends it
     * down the content-and-answer path.
     */
    private boolean Choice;
    private String myAnswer;
    private String tqId;
    private String judgingPic;
    private String judgingVoi;
    private String judgingTex;
    private String chScore;
    private String answerPic;
    private String answerVoi;
    /**
     * setScore is reached through get/setSet_Score and, like tqId, does not appear in toString.
     */
    private String setScore;

    public String getSet_Score() {
		return setScore;
	}

	public void setSet_Score(String setScore) {
		this.setScore = setScore;
	}

	public String getJudging_pic() {
        return judgingPic;
    }

    public void setJudging_pic(String judgingPic) {
        this.judgingPic = judgingPic;
    }

    public String getJudging_voi() {
        return judgingVoi;
    }

    public void setJudging_voi(String judgingVoi) {
        this.judgingVoi = judgingVoi;
    }

    public String getJudging_tex() {
        return judgingTex;
    }

    public void setJudging_tex(String judgingTex) {
        this.judgingTex = judgingTex;
    }

    public String getCh_score() {
        return chScore;
    }

    public void setCh_score(String chScore) {
        this.chScore = chScore;
    }

    public String getAnswer_pic() {
        return answerPic;
    }

    public void setAnswer_pic(String answerPic) {
        this.answerPic = answerPic;
    }

    public String getAnswer_voi() {
        return answerVoi;
    }

    public void setAnswer_voi(String answerVoi) {
        this.answerVoi = answerVoi;
    }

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
     * setOption stores the list it is given rather than a copy.
     */
    public void setOption(List<String> option) {
        this.option = option;
    }

    public String getAnalytical() {
        return analytical;
    }

    public void setAnalytical(String analytical) {
        this.analytical = analytical;
    }

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean choice) {
        Choice = choice;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTq_id() {
        return tqId;
    }

    public void setTq_id(String tq_id) {
        this.tqId = tq_id;
    }

    /**
     * The labels Option and Analytical differ in case from their fields, and tqId and setScore are
     * left out.
     */
    @Override
    public String toString() {
        return "Topics{" +
                "elementContent='" + elementContent + '\'' +
                ", Option=" + option +
                ", answer='" + answer + '\'' +
                ", Analytical='" + analytical + '\'' +
                ", Choice=" + Choice +
                ", myAnswer='" + myAnswer + '\'' +
                ", judging_pic='" + judgingPic + '\'' +
                ", judging_voi='" + judgingVoi + '\'' +
                ", judging_tex='" + judgingTex + '\'' +
                ", ch_score='" + chScore + '\'' +
                ", answer_pic='" + answerPic + '\'' +
                ", answer_voi='" + answerVoi + '\'' +
                '}';
    }
}
