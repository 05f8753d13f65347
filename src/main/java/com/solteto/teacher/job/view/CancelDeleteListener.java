/*
 * Handles the negative button of the delete confirmation dialog; it only closes the dialog and
 * leaves the media marker and the list untouched.
 */
package com.solteto.teacher.job.view;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener{

        final MediaLongClickListener longClickListener;

        CancelDeleteListener(final MediaLongClickListener longClickListener){
            this.longClickListener = longClickListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
