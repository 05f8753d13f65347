/*
 * Finishes Paper mode loading. It closes the dialog held by QuestionsByIdsCallback and marks each
 * question whose reply entry at the same index says saved. When a basket exists it also marks
 * basket members, then passes the list to the page's show_one_page. Unlike MarketCollectCallback,
 * it does not touch the load-more control.
 */
package com.solteto.teacher.zujuan;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;
import com.solteto.teacher.model.json.zujuan.SaveStatus;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class QuestionsCollectCallback extends RequestCallBack<String> {
  final QuestionsByIdsCallback parent;
  final List qs;

  QuestionsCollectCallback(QuestionsByIdsCallback parent, List qs) {
    this.parent = parent;
    this.qs = qs;
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    parent.progressDialog.dismiss();
    // States are matched to qs by index; for example, a reply of [saved, not saved] for questions
    // A and B sets only A's flag.
    List<SaveStatus> shouCahng = JsonUtils.getObjects(responseInfo.result, SaveStatus.class);
    for (int i = 0; i < shouCahng.size(); i++) {
      if (shouCahng.get(i).isIs_save()) {
        QuestionItem top = (QuestionItem) qs.get(i);
        top.setShouCahng(true);
      }
    }
    // With a basket, each question whose doc ID is in basketIds gets setInShiTiLan(1) before
    // rendering.
    if (!parent.owner.hasBasket) {
      parent.owner.webView.loadUrl("javascript:show_one_page(" + JSON.toJSONString(qs) + ")");
    } else {
      for(int i = 0; i < qs.size(); i++) {
        QuestionItem item = (QuestionItem) qs.get(i);
        // States are matched by index; questions beyond the reply keep their current state.
        if (i < shouCahng.size() && shouCahng.get(i).isIs_save()) {
          item.setShouCahng(true);
        }

        if (parent.owner.basketIds.containsKey(item.getOrigDocID())) {
          item.setInShiTiLan(1);
        }
      }
      parent.owner.webView.loadUrl("javascript:show_one_page(" + JSON.toJSONString(qs) + ")");
    }
  }

  @Override
  public void onFailure(HttpException e, String s) {
    parent.progressDialog.dismiss();
  }
}
