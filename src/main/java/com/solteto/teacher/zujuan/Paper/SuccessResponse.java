/*
 * Holds one int reached through accessors named Success_response; it reads 0 until set.
 */
package com.solteto.teacher.zujuan.Paper;

public class SuccessResponse {
    private int successResponse;

    public int getSuccess_response() {
        return successResponse;
    }

    public void setSuccess_response(int success_response) {
        this.successResponse = success_response;
    }

}
