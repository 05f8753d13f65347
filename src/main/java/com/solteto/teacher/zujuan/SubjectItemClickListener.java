/*
 * Handles a tap in MyCollectionActivity's subject list. A subject row stores the chosen code and
 * name on the activity, caches the name and its id, tells the JavaScript bridge, and refreshes the
 * question types. The header row instead clears the code and the cached subject. In both cases the
 * cached "shitilan" entry is dropped when the shown subject changes, then the label and the
 * selected row are updated and the popup is closed.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.utils.ACache;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {

    final MyCollectionActivity activity;

    SubjectItemClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one for the header row, so index position-1 is used. Position 0
        // is the header row and is not looked up in the lists.
        if(position>0){
            activity.subjectCode = activity.subjectNames.get(position-1);
            activity.subjectName=activity.questionTypeNames.get(position-1);
            ACache.get(activity).put (
                    "xuekeName",
                    activity.subjectName);
            ACache.get(activity).put (
                    "xuekeId",ZuJuanConstants.SUBJECT_NAME_TO_ID.get(activity.subjectName));
            activity.jsBridge.change_subject(activity.subjectCode,activity.subjectName);
            activity.setQustionsTypeWhenChangeSubject();
        }else{
            activity.subjectCode ="";
            ACache.get(activity).remove("xuekeName");
            ACache.get(activity).remove("xuekeId");
        }
        if (position > 0) {
            activity.subjectName = activity.questionTypeNames.get(position-1);
        }
        // The cached "shitilan" entry is removed only when the label text differs from the name
        // just chosen.
        if (!activity.subjectTv.getText().equals(activity.subjectName)) {
            ACache.get(activity).remove("shitilan");
        }
        activity.subjectTv.setText(activity.subjectName);
        // A header tap leaves selectedPosition at -1, so no row is highlighted.
        activity.collectionAdapter.selectedPosition = position-1;
        activity.collectionAdapter.notifyDataSetChanged();
        activity.popupWindow.dismiss();
    }
}
