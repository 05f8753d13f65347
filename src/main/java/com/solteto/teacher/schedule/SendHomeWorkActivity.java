/*
 * Builds the homework-sending screen. It sets the title, fills a grid with four fixed
 * exercise-type labels through NameAdapter, and gives the student pager a StudentFragmentAdapter
 * over the support fragment manager.
 */
package com.solteto.teacher.schedule;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.widget.GridView;
import android.widget.TextView;

import com.solteto.teacher.school.R;
import com.solteto.teacher.student.StudentFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class SendHomeWorkActivity extends ActionBarActivity {

	private TextView titleTv;
	private ViewPager studentsPager;
	private GridView typeGrid;
	private List<String> typeList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_home_work);
		titleTv = (TextView) findViewById(R.id.title_content_tv);
		titleTv.setText("发送作业");
		studentsPager = (ViewPager) findViewById(R.id.students_vp);
		typeGrid = (GridView) findViewById(R.id.type_gv);
		// The four labels are added to the per-instance list before the grid adapter is created
		// over that same list.
		typeList.add("填空2道");
		typeList.add("选择3道");
		typeList.add("阅读3道");
		typeList.add("写作3道");
		typeGrid.setAdapter(new NameAdapter(this, this, typeList, R.layout.list_item_text));
		studentsPager.setAdapter(new StudentFragmentAdapter(getSupportFragmentManager()));

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_send_home_work, menu);
		return true;
	}

}
