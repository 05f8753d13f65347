/*
 * Displays a score history list: onCreate fills a fixed list of eight identical entries once per
 * fragment instance, and onCreateView binds that list to an XListView through ScoreInfoAdapter.
 * The remaining lifecycle overrides only call through to the superclass.
 */
package com.solteto.teacher.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solteto.teacher.school.R;
import com.solteto.teacher.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyScoreInfoFragment extends Fragment {
	private XListView listView;
	List<String> items;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate rather than onCreateView, so when the view is recreated the same list
		// is reused instead of being refilled.
		items = new ArrayList<String>();
		items.add("05月08日   12:00      第五天连续签到       +10分");
		items.add("05月08日   12:00      第五天连续签到       +10分");
		items.add("05月08日   12:00      第五天连续签到       +10分");
		items.add("05月08日   12:00      第五天连续签到       +10分");
		items.add("05月08日   12:00      第五天连续签到       +10分");
		items.add("05月08日   12:00      第五天连续签到       +10分");
		items.add("05月08日   12:00      第五天连续签到       +10分");
		items.add("05月08日   12:00      第五天连续签到       +10分");
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Inflating with a null root means the layout's root layout parameters are not resolved
		// against a parent, and the container argument goes unused.
		View view = inflater.inflate(
				R.layout.my_score_viewpageritem_my_score_fragment, null);
		listView = (XListView) view.findViewById(R.id.lv_my_score_fragment);
		// The adapter receives the fragment, the application context rather than the activity, the
		// shared items list and the row layout used for each entry.
		listView.setAdapter(new ScoreInfoAdapter(this,
				getActivity().getApplicationContext(), items,
				R.layout.items_lv_myscoreinfofragment));

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}


}
