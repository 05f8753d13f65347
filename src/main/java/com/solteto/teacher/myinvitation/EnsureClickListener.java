/*
 * Sends the typed code to bindBusiness when confirm is tapped. substring(1,5) skips the leading
 * character and keeps the next four, so "11234" sends "1234"; shorter text sends nothing.
 */
package com.solteto.teacher.myinvitation;

import android.view.View;

class EnsureClickListener implements View.OnClickListener
{
    final InputFragment fragment;

    EnsureClickListener(InputFragment inputFragment) {
        this.fragment = inputFragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.et.getText().toString().length()>=5)
        {
            fragment.bindBusiness(fragment.et.getText().toString().substring(1,5));
        }
    }
}
