/*
 * Keeps the activity's currentFragment and filterBean's filter type in step with the ViewPager.
 * Page 0 maps to the knowledge point fragment, 1 to the chapter fragment and 2 to the paper
 * fragment. The scroll callbacks do nothing.
 */
package com.solteto.teacher.zujuan;

import android.support.v4.view.ViewPager;

class SetFilterActivityPageListener implements ViewPager.OnPageChangeListener {

	final SetFilterActivity activity;

	SetFilterActivityPageListener(SetFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Indices other than 0, 1 or 2 leave currentFragment and the filter type unchanged.
	 */
	@Override
	public void onPageSelected(int position) {
		// 页面滚动监听
		if(position==0) { // 知识点
			activity.currentFragment = activity.knowledgePointFragment;
			activity.filterBean.setFilterType(FilterBean.FilterByType.KnowledgePoint);
		}
		else if(position==1) { // 章节
			activity.currentFragment = activity.chapterFragment;
			activity.filterBean.setFilterType(FilterBean.FilterByType.Chapter);
		}
		else if(position==2) { // 试卷
			activity.currentFragment = activity.paperFragment;
			activity.filterBean.setFilterType(FilterBean.FilterByType.Paper);
		}
	}
	
}
