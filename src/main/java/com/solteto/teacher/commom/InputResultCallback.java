/*
 * Callback for an input prompt: onOk gets the input and a long duration.
 */
package com.solteto.teacher.commom;

public interface InputResultCallback {
    void onOk(String input, long duration);

    void onCancel();
}
