/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: no registry serves
 * xUtils 2. Only the members that the app calls.
 */
package com.lidroid.xutils.http;

/**
 * The result of a request: the response text, or the saved file of a download.
 */
public class ResponseInfo<T> {

    public T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
