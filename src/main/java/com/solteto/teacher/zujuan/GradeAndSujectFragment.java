/*
 * Shows a grid of subject entries whose data is pushed in from outside through setSubjectList.
 * onCreateView wraps the fragment's own subject list in a SubjectShortNameAdapter and attaches a
 * GradeSubjectItemClickListener to the grid. setSubjectList may run before the view exists: it
 * fills the list in place and notifies the adapter only if one has been created, so data set early
 * is shown once the adapter is built over that same list.
 */
package com.solteto.teacher.zujuan;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.model.json.zujuan.SubjectListJson;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link BaseFragment} subclass showing subjects in a grid.
 */
public class GradeAndSujectFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    BaseListAdapter subjectAdapter;
    /**
     * This list is refilled by setSubjectList but never replaced, so the adapter built in
     * onCreateView always receives this same list object.
     */
    List<SubjectListJson.SectionItem.SubjectContent> subjectList = new ArrayList<SubjectListJson.SectionItem.SubjectContent>();
    int[] iconResIds = {R.drawable.ic_yuwen, R.drawable.ic_shuxue,
            R.drawable.ic_yingyu, R.drawable.ic_wuli, R.drawable.ic_huaxue,
            R.drawable.ic_shengwu, R.drawable.ic_zhengzhi, R.drawable.ic_lishi,
            R.drawable.ic_dili};//科目图标

    private String mParam1;
    private String mParam2;

    private GridView gridView;

    private FragmentInteractionListener listener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GradeAndSujectFragment.
     */
    public static GradeAndSujectFragment newInstance(String param1, String param2) {
        GradeAndSujectFragment fragment = new GradeAndSujectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public GradeAndSujectFragment() {
        // Required empty public constructor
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
        View v = inflater.inflate(R.layout.fragment_grade_and_suject, container, false);
        gridView = (GridView) v.findViewById(R.id.gv);
        subjectAdapter = new SubjectShortNameAdapter(this, getActivity(), subjectList, R.layout.list_item_subject);
        gridView.setAdapter(subjectAdapter);
        gridView.setOnItemClickListener(new GradeSubjectItemClickListener(this));
        return v;
    }

    /**
     * Forwards the URI only when a listener is set; otherwise the call does nothing.
     */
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
        // Once the listener is cleared here, onButtonPressed does nothing until another listener
        // is set.
        listener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface FragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Copies the caller's items into the owned list rather than keeping the caller's list. Passing
     * this fragment's own list would clear it before the copy and leave it empty. The null check
     * covers calls made before onCreateView, such as the ones SelectGradeSubjectActivity makes
     * from its onCreate.
     */
    public void setSubjectList(List<SubjectListJson.SectionItem.SubjectContent> subjectList) {
        this.subjectList.clear();
        this.subjectList.addAll(subjectList);
        if (subjectAdapter != null) {
            subjectAdapter.notifyDataSetChanged();
        }
    }
}
