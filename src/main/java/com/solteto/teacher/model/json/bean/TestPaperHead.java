package com.solteto.teacher.model.json.bean;

/**
 * 试卷头
 * 
 * @className TestPaperHead
 */
public class TestPaperHead {
    /**
     * Field names use snake_case. The getters and setters keep the same spelling, such as
     * getTest_paper_type.
     */
    private String test_paper_type;
    private String main_title;
    private String sub_title;
    private String test_paper_info;
    private String candidate_input;
    private String security_label;
    private String score_bar;
    private String matters_need_attention;

    /**
     * 试卷类型
     * 
     * @return
     * @see TestPaperHead#test_paper_type
     */
    public String getTest_paper_type() {
        return test_paper_type;
    }

    /**
     * @param test_paper_type the test_paper_type to set
     */
    public void setTest_paper_type(String test_paper_type) {
        this.test_paper_type = test_paper_type;
    }

    /**
     * 试卷主题
     * 
     * @return
     * @see TestPaperHead#main_title
     */
    public String getMain_title() {
        return main_title;
    }

    /**
     * @param main_title the main_title to set
     */
    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    /**
     * 试卷副标题
     * 
     * @return
     * @see TestPaperHead#sub_title
     */
    public String getSub_title() {
        return sub_title;
    }

    /**
     * @param sub_title the sub_title to set
     */
    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * 试卷信息
     * 
     * @return
     * @see TestPaperHead#test_paper_info
     */
    public String getTest_paper_info() {
        return test_paper_info;
    }

    /**
     * @param test_paper_info the test_paper_info to set
     */
    public void setTest_paper_info(String test_paper_info) {
        this.test_paper_info = test_paper_info;
    }

    /**
     * 考生录入
     * 
     * @return
     * @see TestPaperHead#candidate_input
     */
    public String getCandidate_input() {
        return candidate_input;
    }

    /**
     * @param candidate_input the candidate_input to set
     */
    public void setCandidate_input(String candidate_input) {
        this.candidate_input = candidate_input;
    }

    /**
     * 密封线
     * 
     * @return
     * @see TestPaperHead#security_label
     */
    public String getSecurity_label() {
        return security_label;
    }

    /**
     * @param security_label the security_label to set
     */
    public void setSecurity_label(String security_label) {
        this.security_label = security_label;
    }

    /**
     * 得分栏
     * 
     * @return
     * @see TestPaperHead#score_bar
     */
    public String getScore_bar() {
        return score_bar;
    }

    /**
     * @param score_bar the score_bar to set
     */
    public void setScore_bar(String score_bar) {
        this.score_bar = score_bar;
    }

    /**
     * 注意事项
     * 
     * @return
     * @see TestPaperHead#matters_need_attention
     */
    public String getMatters_need_attention() {
        return matters_need_attention;
    }

    /**
     * @param matters_need_attention the matters_need_attention to set
     */
    public void setMatters_need_attention(String matters_need_attention) {
        this.matters_need_attention = matters_need_attention;
    }

}
