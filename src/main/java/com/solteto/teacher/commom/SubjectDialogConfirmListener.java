/*
 * Validates and collects the subject choices of a grade/subject dialog on confirm. It first
 * requires a grade and a subject position on the selector. It then saves the grid's current checks
 * under the current grade and walks every grade flagged in gradeChecked. For each flagged grade it
 * reads that grade's saved check array and turns each checked position into an id and a label. The
 * results are three joined strings: grade ids, subject ids and subject names. These are written to
 * the selector before the dialog closes and the outer okListener runs; if nothing was picked, a
 * toast is shown and the dialog stays open.
 */
package com.solteto.teacher.commom;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.solteto.teacher.model.json.zujuan.section.SectionInfo;
import com.solteto.teacher.model.json.zujuan.section.SectionItem;
import com.solteto.teacher.coach.GradeSubjectSelector;

import java.util.List;

final class SubjectDialogConfirmListener implements View.OnClickListener {
    final GradeSubjectSelector gradeSelector;
    final Activity activity;
    final GridView gridView;
    final List primaryIds;
    final List primaryNames;
    final List subjectLists;
    final Dialog dialog;
    final View.OnClickListener okListener;

    SubjectDialogConfirmListener(GradeSubjectSelector gradeSelector, Activity activity, GridView gridView, List primaryIds, List primaryNames, List subjectLists,
                               Dialog dialog, View.OnClickListener okListener) {
        this.gradeSelector = gradeSelector;
        this.activity = activity;
        this.gridView = gridView;
        this.primaryIds = primaryIds;
        this.primaryNames = primaryNames;
        this.subjectLists = subjectLists;
        this.dialog = dialog;
        this.okListener = okListener;
    }

    @Override
    public void onClick(View v) {
        String gradeIds = "";
        String subjectIds = "";
        String subjectNames = "";//科目名称
        int checkedNumber = 0;
        // The selector uses -1 to mean nothing chosen; the subject position check below uses the
        // same sentinel.
        int gradeId = gradeSelector.getGradeId();

        if (gradeId == -1) {
            Toast.makeText(activity, "请选择学段", Toast.LENGTH_SHORT).show();
        } else if (gradeSelector.getSubjectSelectPostion() == -1) {
            Toast.makeText(activity, "请选择学科", Toast.LENGTH_SHORT).show();
        } else {
            //记录最后状态
            gradeSelector.getGradeSparseBooleanArray().put(gradeId, gridView.getCheckedItemPositions().clone());

            // Grades flagged true but with no saved array are skipped. Inside an array only
            // entries whose value is true count, since unchecked positions can remain stored as
            // false.
            for (Integer key : gradeSelector.gradeChecked.keySet()) {
                //遍历学段map是否有选中的
                if (gradeSelector.gradeChecked.get(key)) {
                    int gradeIdChecked = key.intValue();
                    if (gradeSelector.getGradeSparseBooleanArray().containsKey(gradeIdChecked)) {
                        SparseBooleanArray sba = (SparseBooleanArray) gradeSelector.getGradeSparseBooleanArray().get(gradeIdChecked);
                        boolean hasSubjectChecked = false;

                        for (int i = 0; i < sba.size(); i++) {
                            if (sba.valueAt(i)) {
                                hasSubjectChecked = true;
                                int pos = sba.keyAt(i);
                                String idTemp;
                                String nameTemp;
                                // For grade 3, idTemp is read from primaryIds and the label from primaryNames.
                                // Those lists must line up with the grid positions.
                                if (gradeIdChecked == 3) {
                                    //小学科目列表各不相同，作特殊处理
                                    idTemp = (String) primaryIds.get(pos);
                                    nameTemp = "小学" + ((String) primaryNames.get(pos));
                                } else {
                                    // Non-primary grades index subjectLists by gradeId - 1, so
                                    // grade 1 reads element 0. Position pos must lie within that
                                    // SectionInfo's content list.
                                    idTemp = ((SectionItem) ((SectionInfo) subjectLists.get(gradeIdChecked - 1)).getContent().get(pos)).getID();
                                    nameTemp = ((SectionItem) ((SectionInfo) subjectLists.get(gradeIdChecked - 1)).getContent().get(pos)).getSubject();
                                }
                                //判断是否有多个选择，有则用分隔符拼接
                                if (checkedNumber != 0) {
                                    // After the first pick, ids are joined with ',' and names with
                                    // '|'. For example, picks with ids a then b give "a,b" and
                                    // names "A|B".
                                    idTemp = subjectIds + "," + idTemp;
                                    nameTemp = subjectNames + "|" + nameTemp;
                                }
                                // The counter spans all grades, so the separator also joins picks
                                // that come from different grades.
                                checkedNumber++;
                                subjectIds = idTemp;
                                subjectNames = nameTemp;
                            }
                        }
                        if (hasSubjectChecked) {
                            //如果有选中的学科，则拼接学段id
                            if ("".equals(gradeIds)) {
                                // A grade id is added once, and only when it contributed at least
                                // one subject. For example, grades 1 and 4 with picks give "1,4",
                                // in the key order of gradeChecked.
                                gradeIds += gradeIdChecked;
                            } else {
                                gradeIds += ",";
                                gradeIds += gradeIdChecked;
                            }
                        }
                    }
                }

            }

            // An empty result means no flagged grade had a true position, so the dialog stays open
            // with the same toast as the earlier check.
            if ("".equals(subjectNames)) {
                Toast.makeText(activity, "请选择学科", Toast.LENGTH_SHORT).show();

            } else {
                // The strings are stored before dismiss and okListener run, so okListener can read
                // the final selection from gradeSelector.
                gradeSelector.setGradeidsNet(gradeIds);
                gradeSelector.setSubjectIds(subjectIds);
                gradeSelector.setSubjectNames(subjectNames);

                dialog.dismiss();
                okListener.onClick(v);
            }

        }
    }
}
