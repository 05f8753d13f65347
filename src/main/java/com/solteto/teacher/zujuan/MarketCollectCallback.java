/*
 * Second step of loading a market page: it receives the collected state of each question
 * MarketCallback just loaded and marks the saved ones. When a basket exists, it also marks
 * questions already in the basket. The page goes as JSON to show_one_page, and the load-more
 * control is shown or hidden from the owner's reachedEnd and loadingMore flags. Both success and
 * failure close the loading dialog.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;
import com.solteto.teacher.model.json.zujuan.SaveStatus;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class MarketCollectCallback extends RequestCallBack<String> {
  final MarketCallback parent;
  final List questionArrayList;

  MarketCollectCallback(MarketCallback parent, List questionArrayList) {
    this.parent = parent;
    this.questionArrayList = questionArrayList;
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    if (parent.owner.progressDialog != null && parent.owner.progressDialog.isShowing()) {
      parent.owner.progressDialog.dismiss();
    }
    List<SaveStatus> shouCahng = null;
    String result = responseInfo.result;
    // An empty reply skips parsing and leaves shouCahng null. States are applied to
    // questionArrayList by position, so the reply must follow the order of the IDs sent.
    if (!"".equals(result)) {
      shouCahng = JsonUtils.getObjects(result, SaveStatus.class);
      for (int i = 0; i < shouCahng.size(); i++) {
        if (shouCahng.get(i).isIs_save()) {
          QuestionItem top = (QuestionItem) questionArrayList.get(i);
          top.setShouCahng(true);
        }
      }
    }

    // Without a basket the list is shown as is; with one, each question whose doc ID is in
    // basketIds first gets setInShiTiLan(1) so the page can show it as added.
    if (!parent.owner.hasBasket) {
      parent.owner.webView.loadUrl("javascript:show_one_page(" + JSON.toJSONString(questionArrayList) + ")");
    } else {

      for(int i = 0; i < questionArrayList.size(); i++) {
        QuestionItem item = (QuestionItem) questionArrayList.get(i);
        // An empty response leaves no save states
        if (shouCahng != null && i < shouCahng.size() && shouCahng.get(i).isIs_save()) {
          item.setShouCahng(true);
        }

        if(parent.owner.basketIds.containsKey(item.getOrigDocID())) {
          item.setInShiTiLan(1);
        }
      }

      parent.owner.webView.loadUrl("javascript:show_one_page(" + JSON.toJSONString(questionArrayList) + ")");
    }

    // At the end of the list, hide_load_more receives loadingMore, which MarketCallback sets false
    // only when no questions are loaded at all.
    if (parent.owner.reachedEnd) {
      parent.owner.webView.loadUrl("javascript:hide_load_more(" + parent.owner.loadingMore + ")");
    } else {
      parent.owner.webView.loadUrl("javascript:show_load_more()");
    }
  }

  @Override
  public void onFailure(HttpException e, String s) {
    if (parent.owner.progressDialog != null && parent.owner.progressDialog.isShowing()) {
      parent.owner.progressDialog.dismiss();
    }
    Toast.makeText(parent.owner.context, s, Toast.LENGTH_SHORT).show();
  }
}
