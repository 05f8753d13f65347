/*
 * Opens ZuJuanActivity from the question market when the cart is not empty. Emptiness is read from
 * the count text in trialView. Only text equal to 0 after trimming blocks the switch and shows a
 * long toast instead.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.widget.Toast;

import com.solteto.teacher.commom.view.DTextView;

/**
 * 
 * 打开购物车
 */
class ShoppingCartClickListener implements DTextView.ClickListener {

	final QuestionsMarketActivity activity;

	ShoppingCartClickListener(QuestionsMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		// 如果试题篮里的题目为0道，提示
		if("0".equals(activity.trialView.getText().toString().trim())) {
			Toast.makeText(activity, "请先将试题加入试题篮", Toast.LENGTH_LONG).show();
		}
		else {
			Intent intent = new Intent(activity, ZuJuanActivity.class);
			activity.startActivity(intent);
		}
	}
	
}
