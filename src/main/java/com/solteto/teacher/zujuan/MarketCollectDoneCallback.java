/*
 * Handles the reply to a collect request started by MarketCollectTask. When success_response is 1
 * and the question with doc ID cts[0] is loaded, it sets that question's collected flag and shows
 * a toast. It also tells the page through change_shaocang_btn, keyed by cts[0], cts[1] and cts[3]
 * joined. Any other reply, an unloaded question or a failure changes nothing.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;

class MarketCollectDoneCallback extends RequestCallBack<String> {
  final MarketCollectTask task;

  MarketCollectDoneCallback(MarketCollectTask task) {
    this.task = task;
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    HashMap hashMap = JsonUtils.getObject(responseInfo.result, HashMap.class);
    if (hashMap.containsKey("success_response")) {
      String result = String.valueOf(hashMap.get("success_response"));
      if ("1".equals(result)) {
        QuestionItem qt = new QuestionItem();
        qt.setOrigDocID(task.cts[0]);
        // indexOf takes a probe holding only the doc ID, so it depends on QuestionItem equality;
        // -1 means the question is not in the loaded list.
        int pos = task.owner.questions.indexOf(qt);
        if (pos != -1) {
          task.owner.questions.get(pos).setShouCahng(true);
          Toast.makeText(task.owner.context, "\u6536\u85cf\u6210\u529f", Toast.LENGTH_SHORT).show();
          task.owner.webView.loadUrl("javascript:change_shaocang_btn(" + JSON.toJSONString(task.cts[0] + task.cts[1] + task.cts[3]) + ")");
        }
      }
    }
  }

  @Override
  public void onFailure(HttpException e, String s) {
    return;
  }
}
