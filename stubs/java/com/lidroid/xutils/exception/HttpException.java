/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: no registry serves
 * xUtils 2. Only the members that the app calls.
 */
package com.lidroid.xutils.exception;

/**
 * A failed request: the HTTP status code, or 0 when no response came (network or I/O error).
 */
public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable throwable) {
        super(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), throwable);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
