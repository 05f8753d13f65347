/*
 * Holds the two string values of an accept-or-reject reply, behind snake_case accessors, so its
 * bean property names are accept_type and msg.
 */
package com.solteto.teacher.model.json.bean;

/**
 * @ClassName: AcceptResult
 * @Description: 同意或拒接结果
 */
public class AcceptResult {

    private String accept_type;

    private String msg;

    public String getAccept_type() {
        return accept_type;
    }

    public String getMsg() {
        return msg;
    }

    public void setAccept_type(String accept_type) {
        this.accept_type = accept_type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
