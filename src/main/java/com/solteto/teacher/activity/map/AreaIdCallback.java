/*
 * Handles the fresh area list fetched when the user deletes a row, finds the record at the tapped
 * position and sends the delete request for its id.
 */
package com.solteto.teacher.activity.map;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.activity.map.bean.Areas;
import com.solteto.teacher.activity.map.bean.TeachArea;
import com.solteto.teacher.utils.JsonUtils;

class AreaIdCallback extends ResponseCallback {
    final AddAddressActivity activity;

    AreaIdCallback(AddAddressActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        TeachArea teachArea = JsonUtils.getObject(data, TeachArea.class);
        // The list shows only the areas whose is_del is "0".
        Areas match = teachArea.listedArea(activity.selectedPosition);
        // No record at that position means nothing is deleted and the list stays as it is.
        if (match == null) {
            return;
        }
        activity.selectedAreaId = match.getArea_id();
        TeacherApi.deleteTeachArea(activity.selectedAreaId, new DeleteAreaCallback(this, activity));

    }
}
