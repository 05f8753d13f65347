/*
 * Opens a screen for each of the first three items of the home page's circle menu, using the
 * fragment's activity as the context; other positions and taps on the menu centre do nothing.
 */
package com.solteto.teacher.fragment;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.activity.XuanTiZuJuanActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.banjiguanlin.ClassRoomActivity;
import com.solteto.teacher.job.HomeworkSqueActivity;
import com.solteto.teacher.utils.ActivityUtils;
import com.zhy.view.CircleMenuLayout;

class HomeMenuItemClickListener implements CircleMenuLayout.OnMenuItemClickListener{

	final HomeFragment fragment;

	HomeMenuItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void itemCenterClick(View view) {

	}

	@Override
	public void itemClick(View view, int position) {
		switch (position) {
			case 0:
				// The fragment must be attached when a tap arrives, as its activity is the
				// Intent's context.
				Intent intent = new Intent(fragment.getActivity(), ClassRoomActivity.class);
				fragment.startActivity(intent);
				break;
			case 1:
				intent = new Intent(fragment.getActivity(), HomeworkSqueActivity.class);
				fragment.startActivity(intent);
				// Opening position 1 also passes false to MyApplication.setIsHasNewSchedule, after
				// the screen has been started.
				MyApplication.setIsHasNewSchedule(fragment.getActivity(), false);
				break;
			case 2:
				// Position 2 goes through ActivityUtils.intentActivity rather than an Intent,
				// passing false as its last argument.
				ActivityUtils.intentActivity(fragment.getActivity(), XuanTiZuJuanActivity.class, false);
				break;
			default:
				break;
		}
	}
}
