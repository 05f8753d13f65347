package com.solteto.teacher.activity;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    
    final WebViewChromeClient dialog;
    
    DismissOnClickListener(WebViewChromeClient dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
