/*
 * Radio-group listener for a class settings fragment that writes the choice into the fragment's
 * class bean: allow stores is_off "0" and reject stores "1".
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;
import android.widget.RadioGroup;

import com.solteto.teacher.school.R;

class ClassSetCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ClassSetFragment fragment;

    ClassSetCheckedListener(ClassSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group,
                                 int checkedId) {
        ((ClassRoomSetActivity) fragment.getActivity()).saveButton.setVisibility(View.VISIBLE);
        // The host's save button has already been made visible for every id, including ids the
        // switch ignores; the cast requires the host to be ClassRoomSetActivity.
        switch (checkedId) {
            case R.id.allow:
                fragment.classRoom.setIs_off("0");
                break;
            case R.id.reject:
                fragment.classRoom.setIs_off("1");
                break;

            default:
                break;
        }
    }
}
