package com.solteto.teacher.model.json.bean;

/**
 * 题目信息
 * 
 * @className QuestionInfo
 */
public class QuestionInfo {
    /**
     * Each field below is a raw string with no default, and the getters return it unchanged.
     */
    private String question_item;// 题目
    private String question_type;// 题型
    private String question_notes;// 题目批注
    private String display_set;// 显示设置
    private String score_display;// 分数显示

    /**
     * 题目
     * 
     * @return
     * @see QuestionInfo#question_item
     */
    public String getQuestion_item() {
        return question_item;
    }

    /**
     * @param question_item the question_item to set
     */
    public void setQuestion_item(String question_item) {
        this.question_item = question_item;
    }

    /**
     * 题型
     * 
     * @return
     * @see QuestionInfo#question_type
     */
    public String getQuestion_type() {
        return question_type;
    }

    /**
     * @param question_type the question_type to set
     */
    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    /**
     * 题目批注
     * 
     * @return
     * @see QuestionInfo#question_notes
     */
    public String getQuestion_Notes() {
        return question_notes;
    }

    /**
     * @param question_notes the question_notes to set
     */
    public void setQuestion_Notes(String question_notes) {
        this.question_notes = question_notes;
    }

    /**
     * 显示设置
     * 
     * @return
     * @see QuestionInfo#display_set
     */
    public String getDisplay_set() {
        return display_set;
    }

    /**
     * @param display_set the display_set to set
     */
    public void setDisplay_set(String display_set) {
        this.display_set = display_set;
    }

    /**
     * 分数显示
     * 
     * @return
     * @see QuestionInfo#score_display
     */
    public String getScore_display() {
        return score_display;
    }

    /**
     * @param score_display the score_display to set
     */
    public void setScore_display(String score_display) {
        this.score_display = score_display;
    }

}
