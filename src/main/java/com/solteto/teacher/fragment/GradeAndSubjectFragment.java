/*
 * Builds a grade and subject filter from two single-choice grids. Grades come from a fixed
 * four-entry list. Subjects come from the subject JSON stored in preferences, or from
 * PrimarySubjects when the primary-school grade is selected. Listener classes built with this
 * fragment handle grade radio changes, grid clicks and the confirm button, and share the selected
 * indexes, name lists and adapters held in the fields. The subject grid starts hidden and the
 * confirm button starts unclickable.
 */
package com.solteto.teacher.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.commom.PrimarySubjects;
import com.solteto.teacher.model.json.zujuan.section.SectionInfo;
import com.solteto.teacher.model.json.zujuan.section.SectionItem;
import com.solteto.teacher.model.json.zujuan.section.SectionResponse;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GradeAndSubjectFragment
        extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private GridView gradeGridView;
    List<SectionInfo> subjectGroups;
    private RadioGroup gradeRadioGroup;

    private String paramOne;
    private String paramTwo;

    private List<SectionItem> subjectList;

    private BaseListAdapter gradeAdapter;
    GridView subjectGridView;
    BaseListAdapter subjectAdapter;

    /**
     * Indexes of the current choices. They live on the fragment rather than the view, so they keep
     * their values when the view is rebuilt.
     */
    int selectedGrade = 0, selectedSubject = 0, selectedFilter = 0;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GradeAndSubjectFragment.
     */
    public static GradeAndSubjectFragment newInstance(String param1, String param2) {
        GradeAndSubjectFragment fragment = new GradeAndSubjectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public GradeAndSubjectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example after the public constructor alone, both params stay
        // null.
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    Button okButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_grade_and_subject, container,
                false);
        // The stored string must parse as a SectionResponse whose results hold at least one group,
        // or the get(0) calls below fail.
        String subject=PreferenceHelper.getData(getActivity(),"subject");

        okButton = (Button) rootView.findViewById(R.id.ok_tv);
        okButton.setClickable(false);
        okButton.setOnClickListener(new SubjectConfirmClickListener(this));
        // 加载科目
        subjectGroups = JSON.parseObject(subject, SectionResponse.class).getResults();

        gradeGridView=(GridView)rootView.findViewById(R.id.grade_gv);
        subjectGridView=(GridView)rootView.findViewById(R.id.subject_gv);
        // These lists are fields that outlive a rebuilt view. Clearing them first keeps entries
        // from being added twice.
        gradeNames.clear();
        // Position matters: index 0 means no limit, and index 3 is the primary-school entry that
        // the selectedGrade == 3 test below checks.
        gradeNames.add("不限");
        gradeNames.add("高中");
        gradeNames.add("初中");
        gradeNames.add("小学");
        gradeGridView.setSelected(true);
        gradeGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gradeGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        subjectGridView.setSelected(true);
        subjectGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        subjectGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gradeRadioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group_grade);
        gradeRadioGroup.setOnCheckedChangeListener(new GradeCheckedChangeListener(this));
        gradeAdapter = new GradeListAdapter(this, getActivity(), gradeNames, R.layout.list_item_zhao_lao_shi_filter_by_grade);
        subjectNames.clear();
        subjectNamesFromData.clear();
        for(int i=0;i<subjectGroups.get(0).getContent().size();i++)
        {
            // Only the first result group is used, and the first two characters of each subject
            // are dropped, so a six-character subject keeps its last four. A subject shorter than
            // two characters throws StringIndexOutOfBoundsException.
            subjectNamesFromData.add(((SectionItem) subjectGroups.get(0).getContent().get(i)).getSubject().substring(2));
        }
        // 选中小学时使用小学科目列表
        if(selectedGrade == 3)
        {
            subjectNames.addAll(PrimarySubjects.getXiaoXueSubjectNames());
        }
        else
        {
            subjectNames.addAll(subjectNamesFromData);
        }
        subjectAdapter=new SubjectListAdapter(this, getActivity(), subjectNames, R.layout.list_item_zhao_lao_shi_filter_by_grade);
        gradeGridView.setAdapter(gradeAdapter);
        subjectGridView.setAdapter(subjectAdapter);
        // Checks the first entry of each grid, matching starting indexes of 0.
        gradeGridView.setItemChecked(0,true);
        subjectGridView.setItemChecked(0,true);
        gradeGridView.setOnItemClickListener(new GradeItemClickListener(this));
        subjectGridView.setVisibility(View.INVISIBLE);
        subjectGridView.setOnItemClickListener(new SubjectItemClickListener(this));
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private List<String> gradeNames = new ArrayList<>();
    List<String> subjectNames = new ArrayList<>();
    List<String> subjectNamesFromData = new ArrayList<>();

}
