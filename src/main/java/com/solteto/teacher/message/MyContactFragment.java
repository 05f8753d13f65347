/*
 * Fills a pinned-header expandable list with a fixed ten-by-ten table of generated group and
 * friend labels. newInstance packs two strings into the argument Bundle and onCreate reads them
 * back. onCreateView inflates the layout, finds the list and calls initData, which builds the
 * labels, sets a header view and installs a GroupedExpandableAdapter over the two arrays.
 * selectedGroup is the state of a click handler that keeps one group open at a time, with -1
 * meaning none is open.
 */
package com.solteto.teacher.message;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.solteto.teacher.adapter.GroupedExpandableAdapter;
import com.solteto.teacher.commom.view.PinnedHeaderExpandableListView;
import com.solteto.teacher.school.R;

/**
 * Contact list fragment showing grouped friends in a pinned-header expandable list.
 * Use the {@link MyContactFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyContactFragment extends Fragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;

	private OnFragmentInteractionListener listener;
	

	private PinnedHeaderExpandableListView listView;
	/**
	 * Sized 10 by 10 to match the loop bounds in initData; changing one without the other throws
	 * ArrayIndexOutOfBoundsException or leaves null labels.
	 */
	private String[][] childData = new String[10][10];
	private String[] groupData = new String[10];
	private GroupedExpandableAdapter adapter;
	/* 记录上次展开的组的位置 */
    private int selectedGroup = -1;
    
	public MyContactFragment() {
		
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment MyContactFragment.
	 */
	public static MyContactFragment newInstance(String param1, String param2) {
		MyContactFragment fragment = new MyContactFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		// Arguments go through setArguments rather than constructor parameters, so they are
		// restored when the system recreates the fragment.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_my_contact, container, false);
		listView = (PinnedHeaderExpandableListView) view.findViewById(R.id.explistview);
		// Must run after listView is found, since initData uses it.
		initData();
		return view;
	}

	public void onButtonPressed(Uri uri) {
		if (listener != null) {
			listener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	/**
	 * Callback for passing interaction events from this fragment.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}
	
	private void initData(){  
        for (int i = 0; i < 10; i++) {  
            groupData[i]="分组"+i;  
        }  
        for (int i = 0; i < 10; i++) {  
            for(int j=0;j<10;j++){    
                childData[i][j]="好友"+i+"-"+j;  
            }  
        }  
        // The header is inflated against listView without being attached, so it gets layout params
        // for the list without becoming its child.
        listView.setHeaderView(getActivity().getLayoutInflater().inflate(R.layout.group_head, listView,false));
        adapter = new GroupedExpandableAdapter(childData,groupData,getActivity().getApplicationContext(),listView);  
        listView.setAdapter(adapter);
    }  

	/* 只保持一个组展开 */
	class GroupClickHandler implements ExpandableListView.OnGroupClickListener{

        /**
         * Returns true in every branch, telling ExpandableListView the click is handled so its own
         * toggle does not also run. Example: with none open, tapping group 3 opens it and sets
         * selectedGroup to 3; tapping 5 closes 3 and opens 5; tapping 5 again closes it and resets
         * selectedGroup to -1.
         */
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                int groupPosition, long id) {
            if (selectedGroup == -1) {
                listView.expandGroup(groupPosition);
                listView.setSelectedGroup(groupPosition);
                selectedGroup = groupPosition;
            } else if (selectedGroup == groupPosition) {
                listView.collapseGroup(selectedGroup);
                selectedGroup = -1;
            } else {
                listView.collapseGroup(selectedGroup);
                listView.expandGroup(groupPosition);
                listView.setSelectedGroup(groupPosition);
                selectedGroup = groupPosition;
            }
        	return true;  
         }
    }
}
