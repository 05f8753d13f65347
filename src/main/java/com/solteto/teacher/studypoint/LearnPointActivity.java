/*
 * Screen for buying study points. On every resume it requests the point summary, and the callback
 * passes the JSON back to bindClassCount. bindClassCount fills in the remaining count and the
 * product list, and for flagged users it opens an exchange dialog. Clicks on the help button, the
 * detail row and the list items go to separate listener classes that hold this activity.
 */
package com.solteto.teacher.studypoint;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.animation.ExchangeDialog;
import com.solteto.teacher.bean.ClassCountBean;
import com.solteto.teacher.school.R;

/**
 * 购买学点界面，包括学点兑换
 */

public class LearnPointActivity extends BaseActivity {
	
	private static final String TAG = "HomeWorkRollActivity";
	
	@Bind(R.id.list_good_show) ListView goodList; // 学点产品列表
	@Bind(R.id.tv_time_left_good) TextView timeCount; // 剩余学点数量显示
	@Bind(R.id.ll_class_time_detail) LinearLayout classTimeDetail; // 学点详情按钮
	
	ClassCountBean classCount;
	
	private BaseListAdapter detailAdapter;
	
	private ExchangeDialog payDialog;
	private int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn_point);
		ButterKnife.bind(this);
		initViews();
	}

	/**
	 * Page stays 1 and the page size is fixed at "100"; the response reaches bindClassCount
	 * through LearnPointCallback.
	 */
	final void resetConfiguration(){
		// 请求学点数量信息
		ApiService.learnlist(page, "100", new LearnPointCallback(this, this, goodList));
	}
	
	// 初始化界面上的各种元素
	private void initViews() {
		setTitle("购买学点");
		((TextView)findViewById(R.id.buy_homework_points)).setOnClickListener(new HelpShareClickListener(this));
		classTimeDetail.setOnClickListener(new ToMyLearnPointClickListener(this));		
	}
	
	/**
	 * Runs on each successful response, so each resume builds a new adapter and, when the flag is
	 * 1, a new dialog that replaces the previous reference.
	 */
	final void bindClassCount(String result){
		classCount = JSON.parseObject(result, ClassCountBean.class);
		// Shows the rest value followed by the points suffix; for example, a rest of 12 shows as
		// 12点.
		timeCount.setText(classCount.getResults().getRest()+"点"); // 填充学点数量
		if (classCount.getResults().getFlag()==1) { // 填充老用户提示语
			payDialog = new ExchangeDialog(LearnPointActivity.this, "稍后再说", "立即兑换", classCount.getResults().getNote(), new OldUserConvertListener(this));
			// The response can arrive after the user has left, and a dialog shown on a finishing
			// activity can fail to attach its window.
			if (!isFinishing()) {
				payDialog.show();
			}
		}
		detailAdapter = new ClassDetailAdapter(this,this,classCount.getResults().getClassdetail(),R.layout.item_homework_roll_list);
		goodList.setAdapter(detailAdapter); // 填充学点产品列表
		goodList.setOnItemClickListener(new ClassDetailItemClickListener(this)); // 添加列表项点击事件
	}

	
	@Override
	protected void onStop() {
		super.onStop();
		// Dismissed on stop so the dialog does not outlive the visible screen; the next resume may
		// create it again.
		if(payDialog!=null&&payDialog.isShowing()) 
			payDialog.dismiss();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than only in onCreate refreshes the count whenever the screen
		// comes back to the front.
		resetConfiguration();
	}
}
