/*
 * Holds a test paper's id, name, creation time and encryption flag, with snake_case accessors such
 * as paper_name and is_encrypt.
 */
package com.solteto.teacher.model.json.bean;

public class TestPaper {
    /**
     * "id": "1",
     * "paper_name": "5+5试卷",
     * "create_time": "1444041872298",
     * "is_encrypt": "0"
     */

    private String id;
    private String paperName;
    private String createTime;
    /**
     * The sample above shows is_encrypt as the string "0", but the field and its accessors use an
     * int, which reads 0 when never set.
     */
    private int isEncrypt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaper_name() {
        return paperName;
    }

    public void setPaper_name(String paperName) {
        this.paperName = paperName;
    }

    public String getCreate_time() {
        return createTime;
    }

    public void setCreate_time(String createTime) {
        this.createTime = createTime;
    }

    public int getIs_encrypt() {
        return isEncrypt;
    }

    public void setIs_encrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }
}
