/*
 * Handles the response of the user agreement request: the body is parsed into a JsonHelpInfo, and
 * the HTML of its first ArticleInfo is rendered in the activity's WebView, with a toast when the
 * JSON cannot be parsed.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ArticleInfo;
import com.solteto.teacher.model.json.JsonHelpInfo;
import com.solteto.teacher.utils.JsonUtils;

class AgreementLoadCallback
  extends ResponseCallback
{
  final UserAgreementActivity activity;

  AgreementLoadCallback(UserAgreementActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }
  
  public void onSuccess(String response)
  {
    try
    {
      JsonHelpInfo helpInfo = JsonUtils.getObject(response, JsonHelpInfo.class);
      // Only element 0 of the results is shown; using the asset folder as base URL lets relative
      // links in the HTML resolve to files bundled with the app.
      this.activity.webView.loadDataWithBaseURL("file:///android_asset/", ((ArticleInfo)helpInfo.getResults().get(0)).getContent(), "text/html", "UTF-8", "http://www.agreement.example");
    }
    catch (JSONException e)
    {
      // Only fastjson's JSONException is caught here.
      Toast.makeText(this.activity, "数据格式错误", Toast.LENGTH_SHORT).show();
    }
  }
}
