/*
 * Callback for an input prompt: onOk gets the input and an extra string.
 */
package com.solteto.teacher.commom;

public interface InputCallback {
    void onOk(String input, String extra);

    void onCancel();
}
