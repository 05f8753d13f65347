/*
 * Handles the class-ways response: it parses the JSON, stores the results on the fragment, caches
 * the raw text under "classWays" and then closes the progress dialog.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.utils.JsonUtils;

class ClassWaysCallback extends ResponseCallback {

    final ClassListFragment fragment;

    ClassWaysCallback(ClassListFragment fragment, Context mContext) {
        super(mContext);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        JsonClassWaysBean bean = JsonUtils.getObject(result,
                JsonClassWaysBean.class);
        fragment.classWays = bean.getResults();
        // The raw string is cached, not the parsed bean, so anything reading this key must parse
        // it again.
        fragment.cache.put("classWays", result);
        fragment.progressDialog.dismiss();
    }
}
