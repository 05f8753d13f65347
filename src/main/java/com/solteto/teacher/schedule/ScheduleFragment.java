/*
 * Hosts the week and month schedule views in one container and switches between them from the
 * title bar. The week fragment is added when the view is created, and the month fragment is
 * created on the first month tap. Both are found again by tag in the child fragment manager when
 * the view is rebuilt. Tapping a tab recolors the two labels and the title background, then hides
 * one fragment and shows the other; a third label opens the ordering screen.
 */
package com.solteto.teacher.schedule;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.order.OrderActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;

public class ScheduleFragment extends Fragment implements View.OnClickListener{


	private TextView monthTv;
	private TextView weekTv;
	private TextView yueKeTv;

	private FrameLayout container;
	private WeekScheduleFragment weekFragment;
	private MonthScheduleFragment monthFragment;
	private boolean monthNotAdded = true;
	private RelativeLayout titleBg;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_schedulde,container,false);
		init(view);
		// Reuse fragments the child manager already holds, so the month fragment is only added
		// when it is missing.
		monthFragment = (MonthScheduleFragment) getChildFragmentManager().findFragmentByTag("month");
		// monthNotAdded tells onClick whether the month fragment must still be created; it is
		// recomputed on every view creation.
		monthNotAdded = monthFragment == null;

		weekFragment = (WeekScheduleFragment) getChildFragmentManager().findFragmentByTag("week");
		if (weekFragment == null) {
			weekFragment = new WeekScheduleFragment();
			getChildFragmentManager().beginTransaction().add(R.id.fl, weekFragment, "week").show(weekFragment).commit();
		}
		return view;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.week_tv:
				weekTv.setTextColor(Color.WHITE);
				monthTv.setTextColor(Color.BLACK);
				// Before the month fragment exists there is nothing to swap, so the week tab only
				// changes colors.
				if(monthFragment != null) {
					switchFragment(monthFragment,weekFragment);
				}
				titleBg.setBackgroundResource(R.drawable.bg_btn_common_left);
				break;
			case R.id.month_tv:
				monthTv.setTextColor(Color.WHITE);
				weekTv.setTextColor(Color.BLACK);
				titleBg.setBackgroundResource(R.drawable.bg_btn_common_right);
				// The add and the hide/show are separate commits on the same manager; they run in
				// order, so the month fragment is added before it is shown.
				if(monthNotAdded) {
					monthFragment = new MonthScheduleFragment();
					getChildFragmentManager().beginTransaction().add(R.id.fl, monthFragment, "month").commit();
					monthNotAdded = false;
				}
				switchFragment(weekFragment,monthFragment);
				break;
			case R.id.yue_ke_tv:
				ActivityUtils.intentActivity(getActivity(), OrderActivity.class,false);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	public void init(View view){
		titleBg = (RelativeLayout) view.findViewById(R.id.title_bg_rl);
		// The title background gets this listener too, but onClick has no case for its id, so taps
		// on it do nothing.
		titleBg.setOnClickListener(this);
		weekTv = (TextView) view.findViewById(R.id.week_tv);
		weekTv.setOnClickListener(this);
		monthTv = (TextView) view.findViewById(R.id.month_tv);
		monthTv.setOnClickListener(this);
		yueKeTv = (TextView) view.findViewById(R.id.yue_ke_tv);
		yueKeTv.setOnClickListener(this);
		container = (FrameLayout) view.findViewById(R.id.fl);
	}

	private void switchFragment(Fragment from ,Fragment to){
		// Uses the child manager of this fragment, where both fragments were added.
		getChildFragmentManager().beginTransaction().hide(from).show(to).commit();
	}

}
