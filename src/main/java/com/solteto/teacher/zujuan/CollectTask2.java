package com.solteto.teacher.zujuan;

import com.solteto.teacher.api.QuestionApi;

/**
 * cts[0] and cts[4] come from the underscore-split argument of shouchang.
 */
class CollectTask2 implements Runnable{
  final TestBasketBridge owner;
  final String[] cts;

  CollectTask2(TestBasketBridge owner, String[] cts) {
    this.owner = owner;
    this.cts = cts;
  }

  @Override
  public void run() {
    QuestionApi.questionCollection(cts[0], cts[4], new CollectCallback2(this));
  }
}
