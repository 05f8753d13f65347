/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: no registry serves
 * xUtils 2. Only the members that the app calls.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Receives the outcome of a request. HttpUtils calls every method on the main thread.
 */
public abstract class RequestCallBack<T> {

    private Object userTag;

    public RequestCallBack() {
    }

    /** userTag: any object the caller wants to keep with this callback. */
    public RequestCallBack(Object userTag) {
        this.userTag = userTag;
    }

    public Object getUserTag() {
        return userTag;
    }

    /** Called before the request goes out. */
    public void onStart() {
    }

    /** Progress of an upload (isUploading true) or of a download, in bytes; total is -1 when unknown. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** A non-2xx status (its code and reason) or an I/O error (code 0). */
    public abstract void onFailure(HttpException error, String msg);
}
