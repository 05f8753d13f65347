package com.solteto.teacher.model.json;

/**
 * The token that proves a verification code was checked; later requests send it back.
 */
public class VerifyInfo {

    /**
     * Held as an opaque string, with no parsing or checking here.
     */
    private String verify_token;

    public String getVerify_token() {
        return verify_token;
    }

    public void setVerify_token(String verify_token) {
        this.verify_token = verify_token;
    }
}
