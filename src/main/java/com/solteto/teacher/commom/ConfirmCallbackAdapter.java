/*
 * Base for ConfirmCallback users that want the ok result as a string: both no-argument methods do
 * nothing, so subclasses only implement onOk(String).
 */
package com.solteto.teacher.commom;

public abstract class ConfirmCallbackAdapter implements ConfirmCallback {
    public abstract void onOk(String data);

    @Override
    public void onOk() {

    }

    @Override
    public void onCancel() {

    }
}
