/*
 * Callback that hands back two strings through onOK, spelled with a capital K.
 */
package com.solteto.teacher.commom;

public interface StringPairCallback {
    void onOK(String s1, String s2);

    void onCancel();
}
