package com.solteto.teacher.model.json.bean;

import com.solteto.teacher.model.json.bean.homework.HomeworkAnswer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * A student's homework to mark: the questions of the paper, the answers keyed by the question's
 * OrigDocID, and the submission itself (its id is what the marks are sent for).
 */
public class MarkHomeWorkBean implements Serializable {

    /**
     * Declared as ArrayList, which is Serializable, because the whole bean must be.
     */
    private ArrayList<Problem> questions;
    /**
     * Keys are the questions' OrigDocID strings. A question whose id has no key gets null from
     * get.
     */
    private Map<String, AnswerInfo> answer_info;
    private HomeworkAnswer homework_answer;

    public ArrayList<Problem> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Problem> questions) {
        this.questions = questions;
    }

    public Map<String, AnswerInfo> getAnswer_info() {
        return answer_info;
    }

    public void setAnswer_info(Map<String, AnswerInfo> answer_info) {
        this.answer_info = answer_info;
    }

    public HomeworkAnswer getHomework_answer() {
        return homework_answer;
    }

    public void setHomework_answer(HomeworkAnswer homework_answer) {
        this.homework_answer = homework_answer;
    }
}
