/*
 * Opens ShowTestActivity for one loaded question. It finds the question in the owner's questions
 * through a probe item holding only the doc ID, then passes it as JSON under test and its subject
 * under subjectName.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;

class MarketShowDetailTask implements Runnable{
  final TestBasketBridge owner;
  final String origDocID;

  MarketShowDetailTask(TestBasketBridge owner, String origDocID) {
    this.owner = owner;
    this.origDocID = origDocID;
  }

  @Override
  public void run() {
    QuestionItem item = new QuestionItem();
    item.setOrigDocID(origDocID);

    int pos = owner.questions.indexOf(item);
    QuestionItem qt = owner.questions.get(pos);
    Intent intent = new Intent(owner.context, ShowTestActivity.class);
    intent.putExtra("test", JSON.toJSONString(qt));
    intent.putExtra("subjectName", qt.getSubject());
    owner.context.startActivity(intent);
  }
}
