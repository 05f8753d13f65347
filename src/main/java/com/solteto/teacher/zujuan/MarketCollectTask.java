/*
 * Posted by TestBasketBridge.shouchang, this sends a collect request for doc ID cts[0] with cts[4]
 * as the second argument, so args must split into at least five parts.
 */
package com.solteto.teacher.zujuan;

import com.solteto.teacher.api.QuestionApi;

class MarketCollectTask implements Runnable{
  final TestBasketBridge owner;
  final String[] cts;

  MarketCollectTask(TestBasketBridge owner, String[] cts) {
    this.owner = owner;
    this.cts = cts;
  }

  @Override
  public void run() {
    QuestionApi.questionCollection(cts[0], cts[4], new MarketCollectDoneCallback(this));
  }
}
