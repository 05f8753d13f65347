package com.solteto.teacher.model.json;

import java.util.List;

/**
 * The teacher as the home page shows them (first-page request): name, user code, avatar and the
 * latest visitors of their page.
 */
public class UserInfo {

    /**
     * The user code is kept as the string the server sends and is not parsed.
     */
    private String ucode;
    private String full_name;
    private String pic;
    /**
     * Null when the response has no "visitor" field. The list is kept as sent, and no limit or
     * ordering is applied here.
     */
    private List<VisitorInfo> visitor;

    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<VisitorInfo> getVisitor() {
        return visitor;
    }

    public void setVisitor(List<VisitorInfo> visitor) {
        this.visitor = visitor;
    }
}
