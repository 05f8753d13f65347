/*
 * Parses a version reply and passes each VersionInfo in its results, in list order, to
 * SubjectCacheHelper.update along with the OpenAnimationActivity; an empty results list updates
 * nothing.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.version.VersionInfo;
import com.solteto.teacher.model.json.version.VersionJson;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.zujuan.SubjectCacheHelper;

class VersionUpdateCallback extends ResponseCallback {

    final OpenAnimationActivity activity;

    VersionUpdateCallback(OpenAnimationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        VersionJson versionJson = JsonUtils.getObject(response, VersionJson.class);
        // Each element is cast to VersionInfo, so the results list has to hold only that type.
        for (int i = 0;i < versionJson.getResults().size();i++) {
            SubjectCacheHelper.update(activity, (VersionInfo) versionJson.getResults().get(i));
        }
    }
}
