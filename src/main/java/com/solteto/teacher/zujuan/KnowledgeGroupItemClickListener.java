/*
 * Opens the child popup for a tapped knowledge level. The level's children are loaded into
 * popupItems and the choice made earlier for the level is restored. The level is recorded, and
 * questionTypeAdapter is shown anchored on the tapped row with a listener that writes the choice
 * back.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.school.R;

class KnowledgeGroupItemClickListener implements AdapterView.OnItemClickListener {

    final FilterByKnowledgPointFragment fragment;

    KnowledgeGroupItemClickListener(FilterByKnowledgPointFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // popupItems is changed in place, so the popup's adapter, which holds this list, sees the
        // new children.
        fragment.popupItems.clear();
        fragment.popupItems.addAll(this.fragment.levels.get(position).getList());
        // selectedPositions is filled by KnowledgeChildItemClickListener, so a level never chosen
        // before starts with its first child highlighted.
        if (fragment.selectedPositions.containsKey(position)) {
            fragment.questionTypeAdapter.selectedPosition = fragment.selectedPositions.get(position);
        } else {
            fragment.questionTypeAdapter.selectedPosition = 0;
        }
        fragment.questionTypeAdapter.notifyDataSetChanged();
        // This must be set before the popup opens, because the child listener reads selectedLevel
        // to know which level to rename.
        fragment.selectedLevel = position;
        DialogUtils.showPopupWindowWithListView(
                fragment.getActivity(),
                view,
                view.findViewById(R.id.name_tv_down),
                view.findViewById(R.id.choose_subject_grade_arrow),
                fragment.questionTypeAdapter,
                new KnowledgeChildItemClickListener(this));
    }
}
