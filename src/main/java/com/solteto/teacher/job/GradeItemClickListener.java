/*
 * Handles a tap on a grade in the subject chooser: it records the grade position, clears the
 * chosen subject, maps the position to a grade id and refills the subject list, then redraws both
 * grids so the highlights follow.
 */
package com.solteto.teacher.job;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.PrimarySubjects;
import com.solteto.teacher.school.R;

class GradeItemClickListener implements AdapterView.OnItemClickListener {
    SubjectChooseFragment fragment;

    GradeItemClickListener(SubjectChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setSelected(true);
        fragment.chosenSubject.setGradePosition(position);
        // With the subject reset to -1, no cell in SubjectAdapter matches, so no subject stays
        // highlighted after a grade change.
        fragment.chosenSubject.setSubjectPosition(-1);
        fragment.choosePanel.setVisibility(View.VISIBLE);
        // gradeType is the index into the server results used in the final branch below.
        int gradeType = 0;//小初高丶。。。
        // Positions map to grade ids as 0 to 2, 1 to 1 and 2 to 3; position 3 leaves gradeId
        // unchanged.
        if (position == 0) {
            fragment.gradeId = position + 2;
            gradeType = 1;
        }
        if (position == 1) {
            fragment.gradeId = position;
            gradeType = 0;
        }
        if (position == 2) {
            fragment.gradeId = position + 1;
            gradeType = 0;
        }
        fragment.subjects.clear();
        if (position == 2) {
            fragment.subjects.addAll(PrimarySubjects.getXiaoXueSubjects());
        }else if (position==3){
            // Position 3 loads no subjects and enables the confirm button at once.
            fragment.ensureButton.setClickable(true);
            fragment.ensureButton.setTextColor(fragment.getResources().getColor(R.color.white));
            fragment.ensureButton.setBackgroundResource(R.drawable.bg_search_org);
        } else {
            // Reached for positions 0 and 1: position 0 reads results index 1, and position 1
            // reads index 0.
            fragment.subjects.addAll(fragment.subjectResponse.getResults().get(gradeType).getContent());
        }
        // For position 0 the last two subjects are dropped, so eight entries leave six; the list
        // needs at least two.
        if (position == 0) {
            fragment.subjects.remove(fragment.subjects.size() - 1);
            fragment.subjects.remove(fragment.subjects.size() - 1);
        }
        fragment.subjectAdapter.notifyDataSetChanged();
        fragment.gradeAdapter.notifyDataSetChanged();
    }
}
