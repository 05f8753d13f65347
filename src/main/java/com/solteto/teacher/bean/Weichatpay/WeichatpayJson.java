package com.solteto.teacher.bean.Weichatpay;

import com.solteto.teacher.model.json.BaseJson;

/**
 * Response of a WeChat prepay request: "results" holds the signed parameters for the WeChat pay
 * request (PayReq).
 */
public class WeichatpayJson extends BaseJson {

    /**
     * Stays null when the response has no "results" key.
     */
    private WeichatpayResult results;

    public WeichatpayResult getResults() {
        return results;
    }

    public void setResults(WeichatpayResult results) {
        this.results = results;
    }
}
