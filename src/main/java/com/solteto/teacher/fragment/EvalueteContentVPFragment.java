/*
 * Shows one tab of a three-tab list of evaluations received. getFragment stores the tab index in
 * the arguments. onCreateView inflates the list layout, keeps its list and empty-text views in
 * fields, and starts a TeacherApi.getMyEva request whose type string and callback depend on that
 * index. Each callback receives this fragment and the host activity.
 */
package com.solteto.teacher.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.activity.EvaluateToMeActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.school.R;

public class EvalueteContentVPFragment extends Fragment{
	/**
	 * Argument key that getFragment writes and onCreateView reads back.
	 */
	public static final String KEY_POSITION = "position";
	public static final String TYPE_GOOD="5";
	public static final String TYPE_MEDIUM="3";
	public static final String TYPE_POOR="1";
	EvaluateToMeActivity evaluateActivity;
	ListView evaluateList;
	TextView emptyTipView;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException unless the host is an EvaluateToMeActivity.
		evaluateActivity=(EvaluateToMeActivity)activity;
	}
	
	public static EvalueteContentVPFragment getFragment(int position){
		EvalueteContentVPFragment fragment=new EvalueteContentVPFragment();
		Bundle bundle=new Bundle();
		bundle.putInt(KEY_POSITION,position);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_evaluetecontentvp,container,false);
		evaluateList=(ListView)view.findViewById(R.id.fragment_evaluetevp);
        emptyTipView=(TextView)view.findViewById(R.id.fragment_evaluetevp_tv);
		// getArguments() is null unless the fragment was built through getFragment, and then this
		// line throws NullPointerException.
		final int position=getArguments().getInt(KEY_POSITION);
		// Indexes 0, 1 and 2 send TYPE_GOOD, TYPE_MEDIUM and TYPE_POOR. Any other index sends no
		// request, and the view is returned with nothing loaded.
		switch (position){
			case 0:
				TeacherApi.getMyEva(TYPE_GOOD,new EvaluateListCallback(this,getActivity()));
				break;
			case 1:
                TeacherApi.getMyEva(TYPE_MEDIUM,new EvaluateDetailCallback(this,getActivity()));
				break;
			case 2:
                TeacherApi.getMyEva(TYPE_POOR,new EvaluateCountCallback(this,getActivity()));
				break;
		}
		return view;
	}
}
