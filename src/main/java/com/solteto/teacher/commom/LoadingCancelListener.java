/*
 * Cancel listener with an empty body; cancelling runs no extra code.
 */
package com.solteto.teacher.commom;

import android.content.DialogInterface;

final class LoadingCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
