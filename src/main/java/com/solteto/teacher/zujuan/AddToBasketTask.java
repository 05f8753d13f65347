/*
 * Runs on the WebView's UI thread, posted by TestBasketBridge.add, to add one loaded question to
 * the basket by its doc ID. It then saves the basket as JSON under the cache key shitilan, updates
 * the count label and records the ID in basketIds.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;

class AddToBasketTask implements Runnable{
  final TestBasketBridge owner;
  final String docID;

  AddToBasketTask(TestBasketBridge owner, String docID) {
    this.owner = owner;
    this.docID = docID;
  }

  @Override
  public void run() {
    // The basket is capped at 45 items; at the cap nothing is added and only a toast is shown.
    if (owner.basket.size() == 45) {
      Toast.makeText(owner.context, "\u6700\u591a\u52a0\u516545\u9053\u8bd5\u9898", Toast.LENGTH_SHORT).show();
    } else {
      QuestionItem questionItem = new QuestionItem();
      questionItem.setOrigDocID(docID);

      // Lookups use a probe item that holds only the doc ID, so they depend on QuestionItem
      // equality; an ID already in the basket is ignored.
      if (!owner.basket.contains(questionItem)) {
        // A question whose subject differs from the first basket item first empties the basket and
        // its ID map, so the basket only ever holds one subject.
        if (owner.basket.size() > 0) {
          if (!owner.basket.get(0).getSubject().equals(owner.questions.get(owner.questions.indexOf(questionItem)).getSubject())) {
            owner.basket.clear();
            owner.basketIds.clear();
          }
        }

        owner.basket.add(owner.questions.get(owner.questions.indexOf(questionItem)));
        owner.cache.put("shitilan", JSON.toJSONString(owner.basket));
        owner.countText.setText(owner.basket.size() + "");
        owner.basketIds.put(docID, docID);
        Toast.makeText(owner.context, "\u52a0\u5165\u8bd5\u9898\u7bee", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
