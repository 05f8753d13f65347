package com.solteto.teacher.fragment.teachArea;

import android.content.Context;

import com.solteto.teacher.activity.map.bean.Areas;
import com.solteto.teacher.activity.map.bean.TeachArea;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.utils.JsonUtils;

/**
 * First step of a delete: reads the area list from the server and looks up the id at the position
 * the user tapped.
 */
class DeleteAreaCallback extends ResponseCallback {
    final AddTeachAreaFragment fragment;
    DeleteAreaCallback(AddTeachAreaFragment addTeachAreaFragment, Context context) {
        super(context);
        fragment = addTeachAreaFragment;
    }

    @Override
    public void onSuccess(String result) {
        TeachArea teachArea = JsonUtils.getObject(result, TeachArea.class);
        // The index comes from the fragment's list, which drops entries with is_del other than
        // "0". The server list still contains them, so listedArea skips them while counting.
        Areas match = teachArea.listedArea(fragment.position);
        if (match == null) {
            return;
        }
        fragment.areaId = match.getArea_id();
        TeacherApi.deleteTeachArea(fragment.areaId, new DeleteAreaDoneCallback(this, fragment.getActivity()));
    }
}
