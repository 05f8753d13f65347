package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.GradeListBean;

import java.util.List;

/**
 * Response of the class list for choosing whom homework goes to: "success_response" lists the
 * classes with their students.
 */
public class GradeResponse extends BaseJson {

    /**
     * Stays null when the response lacks "success_response". Each entry also carries selection
     * state that is set on the phone.
     */
    private List<GradeListBean> success_response;

    public List<GradeListBean> getSuccess_response() {
        return success_response;
    }

    public void setSuccess_response(List<GradeListBean> success_response) {
        this.success_response = success_response;
    }
}
