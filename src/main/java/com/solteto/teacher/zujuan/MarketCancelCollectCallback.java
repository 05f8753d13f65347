/*
 * Handles the reply to a cancel-collection request for the question whose doc ID is cts[0]. When
 * the reply's success_response is 1 and that question is loaded, the code clears its collected
 * flag and shows a toast. It then calls the page's change_shaocang_btn with cts[0], cts[1] and
 * cts[3] joined into one JSON string.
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

/**
 * Mirrors MarketCollectDoneCallback but clears the collected mark.
 */
class MarketCancelCollectCallback extends RequestCallBack<String> {
  final TestBasketBridge owner;
  final String[] cts;

  MarketCancelCollectCallback(TestBasketBridge owner, String[] cts) {
    this.owner = owner;
    this.cts = cts;
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    HashMap hashMap = JsonUtils.getObject(responseInfo.result, HashMap.class);
    if (hashMap.containsKey("success_response")) {
      String result = String.valueOf(hashMap.get("success_response"));
      // String.valueOf means a numeric 1 and the string "1" both count as success.
      if ("1".equals(result)) {
        QuestionItem qt = new QuestionItem();
        qt.setOrigDocID(cts[0]);
        int pos = owner.questions.indexOf(qt);
        if (pos != -1) {
          owner.questions.get(pos).setShouCahng(false);
          Toast.makeText(owner.context, "\u53d6\u6d88\u6536\u85cf\u6210\u529f", Toast.LENGTH_SHORT).show();
          // Example: args "a_b_c_d" splits into cts [a, b, c, d], so the page receives the string
          // "abd".
          owner.webView.loadUrl("javascript:change_shaocang_btn(" + JSON.toJSONString(cts[0] + cts[1] + cts[3]) + ")");
        }
      }
    }
  }

  @Override
  public void onFailure(HttpException e, String s) {
    // A failed request changes nothing and shows nothing.
    return;
  }
}
