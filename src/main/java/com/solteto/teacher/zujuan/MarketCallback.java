/*
 * Handles the reply to a market page request. It parses the question list, appends it to the
 * owner's questions, sets the loadingMore and reachedEnd flags and records the doc IDs in
 * loadedIds. It then requests each question's collected state and hands the list to
 * MarketCollectCallback, which renders it. A failure only closes the loading dialog and shows the
 * error text.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.model.json.zujuan.QuestionListJson;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class MarketCallback extends RequestCallBack<String> {
  final TestBasketBridge owner;

  MarketCallback(TestBasketBridge owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    QuestionListJson resp = JsonUtils.getObject(responseInfo.result, QuestionListJson.class);
    List<QuestionItem> questionArrayList = resp.getResults();
    owner.loadingMore = false;
    owner.addAllQuestionList(questionArrayList);
    // Fewer than 5 results marks the end of the list. The size check runs after the append, so
    // loadingMore stays false only when nothing is loaded at all; for example, an empty first page
    // gives reachedEnd true and loadingMore false.
    if (questionArrayList.size() == 0 || questionArrayList.size() < 5) {
      Toast.makeText(owner.context, "\u6ca1\u6709\u8be5\u6761\u4ef6\u4e0b\u7684\u8bd5\u9898\u3002", Toast.LENGTH_SHORT).show();
      if (owner.questions.size() == 0) {
        owner.loadingMore = false;
      } else {
        owner.loadingMore = true;
      }
      owner.reachedEnd = true;
    } else {
      owner.reachedEnd = false;
    }

    // MarketCollectCallback matches the reply to this list by position, so the IDs are sent in
    // list order.
    ArrayList<String> origDocIDs = new ArrayList<>();
    for (QuestionItem item : questionArrayList) {
      origDocIDs.add(item.getOrigDocID());
    }
    owner.loadedIds.addAll(origDocIDs);
    QuestionApi.questionIdIsCollection(origDocIDs, new MarketCollectCallback(this, questionArrayList));
  }

  @Override
  public void onFailure(HttpException e, String s) {
    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
      owner.progressDialog.dismiss();
    }
    Toast.makeText(owner.context, s, Toast.LENGTH_SHORT).show();
  }
}
