/*
 * Banner click handler that reads the type of the banner at currentPosition, wrapped by the size
 * of the shared static image list. For example, position 7 with 3 images reads index 1.
 */
package com.solteto.teacher.fragment;

import android.view.View;

class HomeBannerClickListener implements View.OnClickListener {

	final HomeViewPagerFragment fragment;

	HomeBannerClickListener(HomeViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 当前没有任何广告类型触发跳转
		switch (HomeViewPagerFragment.imgUrlList
				.get(fragment.currentPosition % HomeViewPagerFragment.imgUrlList.size()).getType()) {
		default:
			break;
		}
	}
}
