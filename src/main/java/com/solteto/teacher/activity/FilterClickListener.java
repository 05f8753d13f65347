/*
 * Shows the subject filter popup of LiveActivity, loading the subject list on first use. While
 * activity.subjects is null it tries the cached JSON under key subjectIdS; if that is present it
 * parses it here, otherwise it asks LiveApi and lets LiveSubjectsCallback parse, cache and show
 * the popup. Both paths prepend the same extra item and fill subjectList before showing the popup.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.api.LiveApi;
import com.solteto.teacher.liveplayer.bean.LiveSubjects;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.StringUtils;

class FilterClickListener implements View.OnClickListener {
    final LiveActivity activity;

    FilterClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Once subjects is set, later clicks skip the cache and the network and reuse the list
        // already built.
        if (activity.subjects == null) {
            String result = ACache.get(activity).getAsString(
                    "subjectIdS");
            if (!StringUtils.isEmpty(result)) {
                activity.subjects = JsonUtils.getObject(
                        result, LiveSubjects.class);
                // Puts an item with an empty id, labelled 全部 (all), at position 0; choosing it
                // makes LiveSubjectItemClickListener set filterKey to the empty string.
                LiveSubjects.SubjectItem item = new LiveSubjects.SubjectItem();
                item.setId("");
                item.setParam_value("全部");
                activity.subjects.getResults().add(0, item);
                activity.subjectList.addAll(activity.subjects.getResults());
                activity.showFilterPopup(v);
            } else {
                LiveApi.getLiveSubjectList(new LiveSubjectsCallback(this, activity, v));
            }
        } else {
            activity.showFilterPopup(v);
        }
    }
}
