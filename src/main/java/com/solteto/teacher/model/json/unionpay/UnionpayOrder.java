/*
 * Holds one order token string, tn, set and returned unchanged.
 */
package com.solteto.teacher.model.json.unionpay;

public class UnionpayOrder {
    private String tn;//银联订单号

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
