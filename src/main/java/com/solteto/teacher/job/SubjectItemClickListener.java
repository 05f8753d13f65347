package com.solteto.teacher.job;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.school.R;

/**
 * Handles a tap on a subject: an enabled subject becomes the chosen one, its id is stored and the
 * grid redraws. Taps on disabled subjects are ignored.
 */
class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    SubjectChooseFragment fragment;

    SubjectItemClickListener(SubjectChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.subjects.get(position).isEable()) {
            view.setSelected(true);
            fragment.chosenSubject.setSubjectPosition(position);
            fragment.subjectId = fragment.subjects.get(position).getID();
            fragment.subjectAdapter.notifyDataSetChanged();
            // While gradeId is 0 the confirm button is left as it is; GradeItemClickListener sets
            // gradeId to 1, 2 or 3.
            if (fragment.gradeId != 0) {
                fragment.ensureButton.setClickable(true);
                fragment.ensureButton.setTextColor(fragment.getResources().getColor(R.color.white));
                fragment.ensureButton.setBackgroundResource(R.drawable.bg_search_org);
            }
        }
    }
}
