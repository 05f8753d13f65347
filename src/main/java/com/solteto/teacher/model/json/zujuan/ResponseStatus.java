/*
 * Holds two int status values, success_response and error_response, each 0 when never set because
 * both are primitives, with no logic beyond plain getters and setters.
 */
package com.solteto.teacher.model.json.zujuan;

public class ResponseStatus {
    private int success_response;
    private int error_response;

    public int getSuccess_response() {
        return success_response;
    }

    public void setSuccess_response(int success_response) {
        this.success_response = success_response;
    }

    public int getError_response() {
        return error_response;
    }

    public void setError_response(int error_response) {
        this.error_response = error_response;
    }
}
