/*
 * Builds the subject choices for a grade picker. onCreate parses the subject JSON stored in
 * preferences, splits it into a middle-school list and a high-school list, and preselects the
 * first middle-school subject. The grid first shows the middle-school subjects through the
 * allSubjects list, which the adapter is built over. onViewCreated wires the grid, the two school
 * radio buttons and the OK button to listener classes. Each listener receives this fragment
 * instance, which gives it access to the package-visible fields.
 */
package com.solteto.teacher.zujuan;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.model.json.zujuan.SubjectListJson;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SelectGradeSubjectFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Created in onCreate over allSubjects and installed on the grid in onViewCreated, so onCreate
     * has to run first.
     */
    BaseListAdapter<SubjectListJson.SectionItem.SubjectContent> adapter;
    /**
     * Holds its own ID and subject name copied from a list entry, not a reference to the entry. It
     * starts as the first middle-school subject, or with both fields unset when that list is
     * empty.
     */
    SubjectListJson.SectionItem.SubjectContent selectedItem;
    /**
     * Starts with the middle-school subjects only, matching the list the grid shows first.
     */
    List<SubjectListJson.SectionItem.SubjectContent> allSubjects = new ArrayList<>();
    /**
     * Filled once in onCreate with the high-school subjects, minus any whose name contains 理综 or
     * 文综.
     */
    List<SubjectListJson.SectionItem.SubjectContent> highSchoolSubjects = new ArrayList<>();
    List<SubjectListJson.SectionItem.SubjectContent> middleSchoolSubjects = new ArrayList<>();

    private RadioButton highSchoolRadio,midSchoolRadio;

    public SelectGradeSubjectFragment() {
        // Required empty public constructor
    }

    public static SelectGradeSubjectFragment newInstance(String param1, String param2) {
        SelectGradeSubjectFragment fragment = new SelectGradeSubjectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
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
        // The subject list comes from the JSON string stored under the preference key "subject",
        // not from a request made here.
        String s = PreferenceHelper.getData(getActivity(), "subject");

        SubjectListJson subjects = null;
        try {
            subjects = JsonUtils.getObject(s,SubjectListJson.class);
        } catch (JSONException e) {
            // On a JSONException the user sees a short toast and onCreate returns, skipping the
            // subject lists, the preselection and the adapter.
            Toast.makeText(getActivity(), "服务器数据格式有误。", Toast.LENGTH_SHORT).show();
            return;
        }
        List<SubjectListJson.SectionItem> list = subjects.getResults();


        // Sections are matched by exact label: content of "初中" goes to middle school in order,
        // content of "高中" goes to high school, and any other label is ignored. Example: [初中: A, B]
        // and [高中: C, 理综D] give middle = [A, B] and high = [C].
        for (int i=0;i<list.size();i++){
            if ("初中".equals(list.get(i).getSection())){
                for (int j=0;j<list.get(i).getContent().size();j++){
                    middleSchoolSubjects.add(list.get(i).getContent().get(j));
                }
            }
            if ("高中".equals(list.get(i).getSection())){
                for (int j=0;j<list.get(i).getContent().size();j++){
                    // Names containing 理综 or 文综 are skipped, so only the remaining high-school
                    // subjects can be picked.
                    if (list.get(i).getContent().get(j).getSubject().contains("理综"))continue;
                    if (list.get(i).getContent().get(j).getSubject().contains("文综"))continue;
                    highSchoolSubjects.add(list.get(i).getContent().get(j));
                }
            }
        }
        allSubjects.addAll(middleSchoolSubjects);
        // A new object is filled from the first middle-school entry so that it agrees with grid
        // position 0, which onViewCreated checks.
        selectedItem = new SubjectListJson.SectionItem.SubjectContent();
        if (!middleSchoolSubjects.isEmpty()) {
            selectedItem.setID(middleSchoolSubjects.get(0).getID());
            selectedItem.setSubject(middleSchoolSubjects.get(0).getSubject());
        }
        adapter = new GradeSubjectAdapter(this,getActivity(), allSubjects,R.layout.list_item_zhao_lao_shi_filter_by_grade);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_grade_subject, container, false);
    }

    GridView subjectGridView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subjectGridView = (GridView) view.findViewById(R.id.subject_gv);
        subjectGridView.setSelected(true);
        // Single choice mode lets setItemChecked mark one subject. The selector is a ColorDrawable
        // of color 0, which is fully transparent, so the default press highlight is hidden.
        subjectGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        subjectGridView.setSelector(new ColorDrawable(0));
        subjectGridView.setAdapter(adapter);
        // Position 0 is checked to match selectedItem, the first middle-school subject.
        subjectGridView.setItemChecked(0,true);
        subjectGridView.setOnItemClickListener(new SubjectGridItemClickListener(this));

        highSchoolRadio = (RadioButton) view.findViewById(R.id.high_school);
        midSchoolRadio = (RadioButton) view.findViewById(R.id.mid_school);
        highSchoolRadio.setOnClickListener(new ResetSubjectsFirstListener(this));
        midSchoolRadio.setOnClickListener(new ResetSubjectsSecondListener(this));

        okButton = (Button) view.findViewById(R.id.ok_tv);
        okButton.setOnClickListener(new PostSubjectClickListener(this));
    }

    private Button okButton;

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
