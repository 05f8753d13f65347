/*
 * Keeps one student's submission record for a homework and derives display text from it. Two int
 * codes drive the derived values. getHomeworkState maps submitStatus and correctStatus to a status
 * label, and getScore shows the score only when that label is 已批 (marked). getOperateName picks an
 * action label from the same codes plus remind, and getSubmit_time returns formatted text instead
 * of the stored value.
 */
package com.solteto.teacher.model.json.bean;

import com.solteto.teacher.utils.DateUtils;

/**
 * 后告答案
 */
public class HomeworkAnswer {
    /**
     * id : 1
     * student_id : 100
     * homework_id : 1
     * submit_status : 1
     * correct_status : 1
     * create_time : 1446178974458
     * submit_time : 1446095973829
     * score : 80
     * remind : 1
     * is_del : 0
     * who_correct : 0
     * full_name : student1
     */

    private String id;
    private String studentId;
    private String homeworkId;
    private int submitStatus;
    private int correctStatus;
    private String createTime;
    private String submitTime;
    private String score;
    private int remind;
    private int isDel;
    private String whoCorrect;
    private String fullName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudent_id() {
        return studentId;
    }

    public void setStudent_id(String studentId) {
        this.studentId = studentId;
    }

    public String getHomework_id() {
        return homeworkId;
    }

    public void setHomework_id(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public int getSubmit_status() {
        return submitStatus;
    }

    public void setSubmit_status(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    public int getCorrect_status() {
        return correctStatus;
    }

    public void setCorrect_status(int correctStatus) {
        this.correctStatus = correctStatus;
    }

    public String getCreate_time() {
        return createTime;
    }

    public void setCreate_time(String createTime) {
        this.createTime = createTime;
    }

    public String getSubmit_time() {
        // Only the exact string "0" yields an empty string. Any other value, null included, is
        // passed with the pattern to DateUtils.longMillTimeToStringTime, and that result is
        // returned.
        if ("0".equals(submitTime)) {
            return "";
        } else {
            return DateUtils.longMillTimeToStringTime(submitTime, "yyyy年MM月dd日 HH:mm");
        }
    }

    public void setSubmit_time(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getScore() {
        // Goes through getHomeworkState, so the stored score is returned only when submitStatus
        // and correctStatus are both 1. For example, submitStatus 1 with correctStatus 0 gives "".
        if ("已批".equals(getHomeworkState())) {
            return score;
        } else {
            return "";
        }
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public int getIs_del() {
        return isDel;
    }

    public void setIs_del(int isDel) {
        this.isDel = isDel;
    }

    public String getWho_correct() {
        return whoCorrect;
    }

    public void setWho_correct(String whoCorrect) {
        this.whoCorrect = whoCorrect;
    }

    public String getFull_name() {
        return fullName;
    }

    public void setFull_name(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Submit codes 0 and 2 both give 未交 (not submitted) whatever correctStatus is. Code 1 then
     * branches on correctStatus: 0 gives 已交 (submitted) and 1 gives 已批 (marked). Any other code in
     * either field gives 不明状态 (unknown). With no backing field, this reads as a read-only bean
     * property.
     */
    public String getHomeworkState() {
        String state;
        if (submitStatus == 0) {
            state = "未交";
        } else if (submitStatus == 2) {
            state = "未交";
        } else if (submitStatus == 1) {
            if (correctStatus == 0) {
                state = "已交";
            } else if (correctStatus == 1) {
                state = "已批";
            } else {
                state = "不明状态";
            }
        } else {
            state = "不明状态";
        }
        return state;
    }

    /**
     * With submitStatus 0, the choice rests on remind: 1 gives 已提醒 and anything else gives 提醒.
     * Otherwise correctStatus 1 gives 浏览 for any nonzero submitStatus, correctStatus 0 gives 批改
     * only with submitStatus 1, and every other case gives "".
     */
    public String getOperateName() {
        if (submitStatus == 0) {
            if (remind == 1) {
                return "已提醒";
            } else {
                return "提醒";
            }
        } else {
            if (correctStatus == 0 && submitStatus == 1) {
                return "批改";
            } else if (correctStatus == 1) {
                return "浏览";
            } else {
                return "";
            }
        }

    }
}
