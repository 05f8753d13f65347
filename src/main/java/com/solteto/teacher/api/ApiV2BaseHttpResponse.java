package com.solteto.teacher.api;

import java.io.Serializable;

/**
 * The envelope of a server answer read by AsyncHttpResponseJsonHandler: the error number and
 * message, and the payload under "results", parsed as T.
 */
public class ApiV2BaseHttpResponse<T> implements Serializable {

    /**
     * fastjson maps these through the accessors to the keys err_no, err_msg and results; renaming
     * them breaks parsing.
     */
    private int err_no;
    private String err_msg;
    private T results;

    public int getErr_no() {
        return err_no;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public T getResults() {
        return results;
    }

    public void setResults(T results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "ApiV2BaseHttpResponse{err_no=" + err_no + ", err_msg='" + err_msg
                + "', results=" + results + '}';
    }
}
