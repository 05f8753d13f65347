/*
 * Lists course names on the home page: newInstance stores them in the fragment's arguments,
 * onCreate reads them back, and onCreateView binds them to the list view through CourseAdapter
 * with the course row layout.
 */
package com.solteto.teacher.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solteto.teacher.school.R;

import java.util.ArrayList;

/**
 * The teacher's courses on the home page, one row each (CourseAdapter), from newInstance.
 */
public class CouseFragment extends Fragment {
    private static final String ARG_COURSES = "courses";

    /**
     * Starts empty, so the adapter still gets a list when the arguments are missing or hold no
     * list.
     */
    private ArrayList<String> courses = new ArrayList<String>();

    public static CouseFragment newInstance(ArrayList<String> courses) {
        CouseFragment fragment = new CouseFragment();
        Bundle args = new Bundle();
        // The names travel in the arguments Bundle because Android restores a recreated fragment's
        // arguments, while fields set on the instance would be lost.
        args.putStringArrayList(ARG_COURSES, courses);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks keep the empty list when the fragment was created without newInstance or
        // with a null list.
        if (getArguments() != null && getArguments().getStringArrayList(ARG_COURSES) != null) {
            courses = getArguments().getStringArrayList(ARG_COURSES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_couse, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        // The fragment, its activity, the names and the row layout all go to CourseAdapter, which
        // builds the rows.
        listView.setAdapter(new CourseAdapter(this, getActivity(), courses, R.layout.list_item_cousre));
        return view;
    }
}
