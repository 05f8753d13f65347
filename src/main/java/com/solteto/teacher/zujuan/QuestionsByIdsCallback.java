/*
 * First step of Paper mode loading: it parses the questions fetched by ID, appends them to the
 * owner's questions and requests their collected states in the same order. It passes the list and
 * this callback to QuestionsCollectCallback, which closes the dialog and renders the page. A
 * failure only closes the dialog.
 */
package com.solteto.teacher.zujuan;

import android.app.ProgressDialog;

import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class QuestionsByIdsCallback extends RequestCallBack<String> {
  final TestBasketBridge owner;
  final ProgressDialog progressDialog;

  QuestionsByIdsCallback(TestBasketBridge owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    List<QuestionItem> qs = JsonUtils.getObjects(responseInfo.result, QuestionItem.class);
    owner.addAllQuestionList(qs);
    ArrayList<String> dcs = new ArrayList<>();
    for (QuestionItem item : qs) {
      dcs.add(item.getOrigDocID());
    }
    QuestionApi.questionIdIsCollection(dcs, new QuestionsCollectCallback(this, qs));
  }

  @Override
  public void onFailure(HttpException e, String s) {
    progressDialog.dismiss();
  }
}
