/*
 * Bundles the list of per-student answers with one summary for the same homework. The accessors
 * are named getHomeworkAnswer and setHomeworkAnswer, so the bean property is homeworkAnswer,
 * singular, although the field is homeworkAnswers.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

/**
 * 后告答案数据集合
 */
public class HomeworkAnswerData {
    private List<HomeworkAnswer> homeworkAnswers;
    private HomeworkSummary homeworkOther;

    public List<HomeworkAnswer> getHomeworkAnswer() {
        return homeworkAnswers;
    }

    public void setHomeworkAnswer(List<HomeworkAnswer> homeworkAnswers) {
        this.homeworkAnswers = homeworkAnswers;
    }

    public HomeworkSummary getHomeworkOther() {
        return homeworkOther;
    }

    public void setHomeworkOther(HomeworkSummary homeworkOther) {
        this.homeworkOther = homeworkOther;
    }
}
