/*
 * Shows one page of the pager. newInstance packs the title and body into the fragment's argument
 * Bundle, onCreate reads them back into fields, and onCreateView puts them into the layout's two
 * text views.
 */
package com.solteto.teacher.student;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.teacher.school.R;

/**
 * One page of the student pager: the title and body given to newInstance.
 */
public class StudentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String title;
    private String body;

    /**
     * The values travel as arguments rather than constructor parameters because the system
     * recreates fragments through the empty constructor and restores only the argument Bundle.
     */
    public static StudentFragment newInstance(String title, String body) {
        StudentFragment fragment = new StudentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, body);
        fragment.setArguments(args);
        return fragment;
    }

    public StudentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments, so both fields stay null
        // and the two text views show nothing.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            body = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_body)).setText(body);
        return view;
    }
}
