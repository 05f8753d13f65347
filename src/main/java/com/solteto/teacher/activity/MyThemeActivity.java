/*
 * Lets the user pick a skin from two grids, one of pure colours and one of inbetweening
 * backgrounds. Each grid is filled from ThemeManager using the same item layout, and each has its
 * own adapter and click listener, both given this activity.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.commom.ThemeManager;
import com.solteto.teacher.school.R;

public class MyThemeActivity extends BaseActivity {

	private GridView pureColorGrid;
	private GridView  inbetweeningGrid;
	BaseListAdapter  pureColorAdapter;
	BaseListAdapter inbetweeningAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_theme);
		setTitle("我的皮肤");
		pureColorGrid = (GridView) findViewById(R.id.gv);
		inbetweeningGrid=(GridView) findViewById(R.id.gv2);
		// Both adapters take the activity twice, once as context and once as a second argument
		// their constructors accept.
		pureColorAdapter = new ThemeSelectAdapter(this,
				this,ThemeManager.getPureColorBg(),R.layout.list_item_my_theme);
		inbetweeningAdapter=new SecondThemeSelectAdapter(this, this, ThemeManager.getInbetweeningBg(), R.layout.list_item_my_theme);
		pureColorGrid.setAdapter(pureColorAdapter);
		inbetweeningGrid.setAdapter(inbetweeningAdapter);
		pureColorGrid.setOnItemClickListener(new ThemeItemClickListener(this));
		inbetweeningGrid.setOnItemClickListener(new SecondThemeItemClickListener(this));
	
	}

}
