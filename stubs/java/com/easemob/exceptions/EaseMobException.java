/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.exceptions;

/**
 * A chat call that failed, with the SDK's error code (e.g. -1005 bad user name or password,
 * -1015 user already exists).
 */
public class EaseMobException extends Exception {

    private static final long serialVersionUID = 1L;

    private int errorCode = -1;

    public EaseMobException(String message) {
        super(message);
    }

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
