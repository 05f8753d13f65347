/*
 * Groups a whole test paper into a TestPaperHead for the header text, a BookVolumes object for the
 * body and a display_info string. Each accessor passes its field through unchanged, so any part
 * that was never set stays null.
 */
package com.solteto.teacher.model.json.bean;

public class TestPaperStructure {
    private TestPaperHead test_paper_head;
    private BookVolumes test_paper_body;
    private String display_info;

    public TestPaperHead getTest_paper_head() {
        return test_paper_head;
    }

    public void setTest_paper_head(TestPaperHead test_paper_head) {
        this.test_paper_head = test_paper_head;
    }

    public BookVolumes getTest_paper_body() {
        return test_paper_body;
    }

    public void setTest_paper_body(BookVolumes test_paper_body) {
        this.test_paper_body = test_paper_body;
    }

    public String getDisplay_info() {
        return display_info;
    }

    public void setDisplay_info(String display_info) {
        this.display_info = display_info;
    }
}
