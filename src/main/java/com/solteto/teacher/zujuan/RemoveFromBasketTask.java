/*
 * Posted by TestBasketBridge.remove, this drops the doc ID from basketIds and the matching item
 * from the basket, using a probe that holds only the doc ID. It then saves the basket under
 * shitilan, updates the count label and shows a toast. An ID not in the basket leaves both
 * unchanged, but the save and the toast still happen.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;

class RemoveFromBasketTask implements Runnable{
  final TestBasketBridge owner;
  final String docID;

  RemoveFromBasketTask(TestBasketBridge owner, String docID) {
    this.owner = owner;
    this.docID = docID;
  }

  @Override
  public void run() {
    owner.basketIds.remove(docID);
    QuestionItem questionItem2 = new QuestionItem();
    questionItem2.setOrigDocID(docID);
    owner.basket.remove(questionItem2);
    owner.cache.put("shitilan", JSON.toJSONString(owner.basket));
    owner.countText.setText(owner.basket.size() + "");
    Toast.makeText(owner.context, "\u79fb\u51fa\u8bd5\u9898\u7bee", Toast.LENGTH_SHORT).show();
  }
}
