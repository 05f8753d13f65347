/*
 * Acts on the choice made in a long-pressed class entry's menu. Index 0 opens ClassUpdateActivity
 * for the selected subject. Index 1 shows the fragment's progress dialog and asks the server to
 * delete the subject, with ClassListDeleteCallback receiving the result.
 */
package com.solteto.teacher.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.solteto.teacher.activity.ClassUpdateActivity;
import com.solteto.teacher.api.ApiRequests;

class ClassActionDialogListener implements DialogInterface.OnClickListener {
    final ClassItemLongClickListener listener;
    /**
     * Index into fragment.subjects, taken by ClassItemLongClickListener from the row's view tag
     * rather than from the adapter position.
     */
    final int position;

    ClassActionDialogListener(ClassItemLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:// edit
                Intent intent = new Intent(listener.fragment.getActivity(),
                        ClassUpdateActivity.class);
                Bundle bundle = new Bundle();
                // The subject goes into a Bundle under "subjectSetBean", and that Bundle is stored
                // in the Intent under the same key, so the receiver must read the Bundle extra
                // first.
                bundle.putSerializable("subjectSetBean", listener.fragment.subjects
                        .get(position));
                intent.putExtra("subjectSetBean", bundle);
                listener.fragment.startActivity(intent);
                break;
            case 1:
                listener.fragment.progressDialog.show();
                ApiRequests.deleteSubject(listener.fragment.subjects.get(position)
                        .getId(), new ClassListDeleteCallback(this, listener.fragment.getActivity()));
                break;
        }
    }
}
