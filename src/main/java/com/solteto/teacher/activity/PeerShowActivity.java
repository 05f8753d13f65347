/*
 * Shows ten sample teacher entries, built in place, in a pull-to-refresh XListView beneath four
 * label tabs. init routes every click to onClick. There the back icon finishes the activity, and
 * each tab turns itself red and the other three black. In this code the tabs change only their
 * colours, not the list.
 */
package com.solteto.teacher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.model.json.bean.TeacherSummaryBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class PeerShowActivity extends BaseActivity implements View.OnClickListener{

	private ImageView backImg;
	
	private XListView listView;
	private BaseListAdapter adapter;
	
	private TextView rankTv, priceTv, popularityTv, commentCountTv;
	List<TeacherSummaryBean> items;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_peer_show);
		
		init();
	}
	
	public void init(){
		setTitle("同行风采");
		
		backImg = (ImageView) findViewById(R.id.title_back_iv);
		backImg.setOnClickListener(this);
		
		/**
		 *  同行四项标签
		 */
		rankTv = (TextView) findViewById(R.id.rank_activity_peer_show);
		rankTv.setOnClickListener(this);
		priceTv = (TextView) findViewById(R.id.price_activity_peer_show);
		priceTv.setOnClickListener(this);
		popularityTv = (TextView) findViewById(R.id.popularity_activity_peer_show);
		popularityTv.setOnClickListener(this);
		commentCountTv = (TextView) findViewById(R.id.commentcount_activity_peer_show);
		commentCountTv.setOnClickListener(this);
		
		items = new ArrayList<TeacherSummaryBean>();
		listView = (XListView) findViewById(R.id.fragment_peer_show_listview);
		// Both the pull-up load-more gesture and the pull-down refresh gesture are switched on.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		
		// Builds ten sample entries with i from 0 to 9. For i = 3 the numeric arguments are 18,
		// 360 and 600, and the text fields end in 3.
		for(int i = 0; i< 10; i++){
			TeacherSummaryBean item = new TeacherSummaryBean("人名"+i, 15+i, "所授科目", "","地址"+i, "简介"+i, 120*i, 200*i);
			items.add(item);
		}
		// The adapter receives the same items list that was filled above. The item click listener
		// is attached before the adapter is set.
		adapter = new PeerShowAdapter(this, getApplicationContext(), items, R.layout.item_fragment_peer_show_listview);
		listView.setOnItemClickListener(new PeerItemClickListener(this));	
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		switch (id) {
		case R.id.title_back_iv:
			finish();
			break;
		// Each case sets all four colours, so exactly one tab is red after any tab click.
		case R.id.rank_activity_peer_show:
			rankTv.setTextColor(Color.parseColor("#ff0000"));
			priceTv.setTextColor(Color.parseColor("#000000"));
			popularityTv.setTextColor(Color.parseColor("#000000"));
			commentCountTv.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.price_activity_peer_show:
			rankTv.setTextColor(Color.parseColor("#000000"));
			priceTv.setTextColor(Color.parseColor("#ff0000"));
			popularityTv.setTextColor(Color.parseColor("#000000"));
			commentCountTv.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.popularity_activity_peer_show:
			rankTv.setTextColor(Color.parseColor("#000000"));
			priceTv.setTextColor(Color.parseColor("#000000"));
			popularityTv.setTextColor(Color.parseColor("#ff0000"));
			commentCountTv.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.commentcount_activity_peer_show:
			rankTv.setTextColor(Color.parseColor("#000000"));
			priceTv.setTextColor(Color.parseColor("#000000"));
			popularityTv.setTextColor(Color.parseColor("#000000"));
			commentCountTv.setTextColor(Color.parseColor("#ff0000"));
			break;

		default:
			break;
		}
	}
}
