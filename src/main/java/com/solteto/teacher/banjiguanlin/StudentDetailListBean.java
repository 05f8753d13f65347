/*
 * Wrapper bean holding a list of StudentInfoBean entries under the property name detail.
 */
package com.solteto.teacher.banjiguanlin;

import java.util.List;

public class StudentDetailListBean {


    private List<StudentInfoBean> detail;

    public List<StudentInfoBean> getDetail() {
        return detail;
    }

    public void setDetail(List<StudentInfoBean> detail) {
        this.detail = detail;
    }

}
