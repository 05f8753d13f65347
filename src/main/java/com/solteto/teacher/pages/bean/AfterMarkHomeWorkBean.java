/*
 * Holds a teacher's marking result for one homework: the answer, the picture, voice and text
 * notes, and a ch_score and is_right string. subTopics carries the same data for each subquestion.
 * It is a plain Serializable value with getters and setters, so it can be put into an Intent or
 * Bundle, and nothing in it validates or converts values.
 */
package com.solteto.teacher.pages.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 老师批改完学生的作业，给学生返回的配音解说
 */
public class AfterMarkHomeWorkBean implements Serializable {

    // 这个作业的作业ID
    private String origDocID;
    //   老师批改完之后的答案
    private String answer;
    //   老师批改的图片地址
    private String judging_pic;
    //   老师标注的批改的语音解说
    private String judging_voi;
    //   老师的文字批注
    private String judging_text;

    /**
     * One entry per subquestion, each keyed by tq_id. setSubTopics stores the given list object
     * itself, so later changes to that list show through getSubTopics.
     */
    private List<Subquestion> subTopics;

    /**
     * Kept as a string like every field here, so any numeric use must parse it first.
     */
    private String ch_score;

    /**
     * Also a string; no code in this class maps it to a boolean.
     */
    private String is_right;

    public String getIs_right() {
        return is_right;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public String getCh_score() {
        return ch_score;
    }

    public void setCh_score(String ch_score) {
        this.ch_score = ch_score;
    }


    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getJudging_pic() {
        return judging_pic;
    }

    public void setJudging_pic(String judging_pic) {
        this.judging_pic = judging_pic;
    }

    public String getJudging_voi() {
        return judging_voi;
    }

    public void setJudging_voi(String judging_voi) {
        this.judging_voi = judging_voi;
    }

    public String getJudging_text() {
        return judging_text;
    }

    public void setJudging_text(String judging_text) {
        this.judging_text = judging_text;
    }

    public String getOrigDocID() {
        return origDocID;
    }

    public void setOrigDocID(String origDocID) {
        this.origDocID = origDocID;
    }


    public List<Subquestion> getSubTopics() {
        return subTopics;
    }

    public void setSubTopics(List<Subquestion> subTopics) {
        this.subTopics = subTopics;
    }

    /**
     * Prints every field except is_right, so that value does not appear in this text.
     */
    @Override
    public String toString() {
        return "AfterMarkHomeWorkBean{" +
                "origDocID='" + origDocID + '\'' +
                ", answer='" + answer + '\'' +
                ", judging_pic='" + judging_pic + '\'' +
                ", judging_voi='" + judging_voi + '\'' +
                ", judging_text='" + judging_text + '\'' +
                ", subTopics=" + subTopics +
                ", ch_score='" + ch_score + '\'' +
                '}';
    }

    /**
     * This is an inner, non-static class, so each instance holds a reference to its enclosing
     * AfterMarkHomeWorkBean, and serializing it also writes that bean. It repeats the top-level
     * marking fields for the one subquestion named by tq_id.
     */
    public class Subquestion implements Serializable {
        private String tq_id;
        private String answer;
        private String judging_pic;
        private String judging_voi;
        private String judging_text;
        private String ch_score;
        private String is_right;

        public String getIs_right() {
            return is_right;
        }

        public void setIs_right(String is_right) {
            this.is_right = is_right;
        }

        public String getCh_score() {
            return ch_score;
        }

        public void setCh_score(String ch_score) {
            this.ch_score = ch_score;
        }

        public String getTq_id() {
            return tq_id;
        }

        public void setTq_id(String tq_id) {
            this.tq_id = tq_id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getJudging_pic() {
            return judging_pic;
        }

        public void setJudging_pic(String judging_pic) {
            this.judging_pic = judging_pic;
        }

        public String getJudging_voi() {
            return judging_voi;
        }

        public void setJudging_voi(String judging_voi) {
            this.judging_voi = judging_voi;
        }

        public String getJudging_text() {
            return judging_text;
        }

        public void setJudging_text(String judging_text) {
            this.judging_text = judging_text;
        }

        @Override
        public String toString() {
            // Like the outer toString, this leaves out is_right.
            return "Subquestion{" +
                    "tq_id='" + tq_id + '\'' +
                    ", answer='" + answer + '\'' +
                    ", judging_pic='" + judging_pic + '\'' +
                    ", judging_voi='" + judging_voi + '\'' +
                    ", judging_text='" + judging_text + '\'' +
                    ", ch_score='" + ch_score + '\'' +
                    '}';
        }
    }
}
