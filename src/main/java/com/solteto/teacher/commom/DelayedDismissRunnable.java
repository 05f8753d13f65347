/*
 * When run, dismisses the dialog held by the given DialogHolder, doing nothing if it is no longer
 * showing.
 */
package com.solteto.teacher.commom;

class DelayedDismissRunnable implements Runnable {

    final DialogHolder host;

    DelayedDismissRunnable(DialogHolder host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.dialog.isShowing()) {
            host.dialog.dismiss();
        }
    }
}
