/*
 * Ties the enclosing SetFilterFragment's state to its ViewPager. Selecting page 0, 1 or 2 sets its
 * currentFragment to the knowledge point, chapter or paper fragment, with the matching filter type
 * on filterBean. Scroll callbacks are empty.
 */
package com.solteto.teacher.zujuan;

import android.support.v4.view.ViewPager;

class SetFilterFragmentPageListener implements ViewPager.OnPageChangeListener {

	final SetFilterFragment fragment;

	SetFilterFragmentPageListener(SetFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Any other page index changes neither currentFragment nor the filter type.
	 */
	@Override
	public void onPageSelected(int position) {
		// 页面滚动监听
		if(position==0) { // 知识点
			fragment.currentFragment = fragment.knowledgePointFragment;
			fragment.filterBean.setFilterType(FilterBean.FilterByType.KnowledgePoint);
		}
		else if(position==1) { // 章节
			fragment.currentFragment = fragment.chapterFragment;
			fragment.filterBean.setFilterType(FilterBean.FilterByType.Chapter);
		}
		else if(position==2) { // 试卷
			fragment.currentFragment = fragment.paperFragment;
			fragment.filterBean.setFilterType(FilterBean.FilterByType.Paper);
		}
	}
	
}
