/*
 * Loads the rules page: the JSON response is parsed into JsonHelpInfo and the HTML content of its
 * first ArticleInfo is shown in the activity's WebView.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ArticleInfo;
import com.solteto.teacher.model.json.JsonHelpInfo;
import com.solteto.teacher.utils.JsonUtils;

class RuleLoadCallback extends ResponseCallback {
    final SolteToRuleActivity activity;

    RuleLoadCallback(SolteToRuleActivity solteToRuleActivity, Context context) {
        super(context);
        activity = solteToRuleActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Malformed data and empty results both end in the error toast.
            JsonHelpInfo jsonHelpInfo = JsonUtils.getObject(result,
                    JsonHelpInfo.class);
            // The asset base URL makes relative links and images in the HTML resolve to the app's
            // bundled assets; the last argument only sets the history URL.
            activity.webView.loadDataWithBaseURL("file:///android_asset/",
                    ((ArticleInfo) jsonHelpInfo.getResults().get(0)).getContent(), "text/html", "UTF-8",
                    "http://www.tutoring.example");
        } catch (JSONException | IndexOutOfBoundsException e) {
            // Only these two exception types are caught here; other exceptions still propagate.
            Toast.makeText(activity, "数据格式错误", Toast.LENGTH_SHORT).show();
        }
    }
}
