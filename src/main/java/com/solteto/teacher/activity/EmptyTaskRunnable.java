/*
 * Task that ChatLoginCallback posts to the UI thread on login error -1005; run has an empty body.
 */
package com.solteto.teacher.activity;

class EmptyTaskRunnable implements Runnable {
    final ChatLoginCallback parent;

    EmptyTaskRunnable(ChatLoginCallback parent) {
        this.parent = parent;
    }

    public void run() {
    }
}
