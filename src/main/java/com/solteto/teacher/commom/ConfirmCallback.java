/*
 * Two-method callback that reports whether a confirmation ended with onOk or onCancel.
 */
package com.solteto.teacher.commom;

public interface ConfirmCallback {
    void onOk();

    void onCancel();
}
