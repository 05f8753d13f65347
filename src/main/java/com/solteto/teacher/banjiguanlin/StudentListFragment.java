/*
 * Fragment version of the student list for one class. The class id and name come in through
 * newInstance arguments, the students are loaded when the view is created and reloaded after each
 * OK result. The add button, row taps and the edit toggle go to helper listeners that share this
 * fragment's fields. An OK result with request code 17 updates the selected student's remark in
 * place. Any other OK result sets dataChanged and reloads. getSudentCount exposes the current
 * count to the hosting activity.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use the {@link StudentListFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class StudentListFragment extends BaseFragment {
    /**
     * Argument key for the class id; ARG_PARAM2 below holds the class name.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView tipsView;
    String classId;
    TextView editView;
    TextView deleteView;
    TextView addView;
    LinearLayout operationLayout;
    ListView listView;
    List<ClassRoomDetailBean> students;
    BaseListAdapter adapter;
    int selectedPosition;
    public boolean dataChanged;
    private String className;
    private String extraText;
    Map<Integer, Boolean> checkedItems;
    /**
     * Cleared before each reload that a returned result triggers.
     */
    boolean reloadPending;
    private View emptyView;

    /**
     * Arguments are the only way the id and name get in, and onCreate reads them back.
     */
    public static StudentListFragment newInstance(String classId, String className) {
        StudentListFragment fragment = new StudentListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classId);
        args.putString(ARG_PARAM2, className);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, classId stays null and the load in onCreateView is sent with a null
        // id.
        if (getArguments() != null) {
            classId = getArguments().getString(ARG_PARAM1);
            className = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_student_list, container, false);
        operationLayout = (LinearLayout) view.findViewById(R.id.bianji_and_add_opertion_ll);
        checkedItems = new HashMap<Integer, Boolean>();
        tipsView = (TextView) view.findViewById(R.id.tv_tips_msg);
        // Shown until StudentListFragmentLoadCallback replaces it.
        tipsView.setText("正在请求数据");
        deleteView = (TextView) view.findViewById(R.id.del_student);
        addView = (TextView) view.findViewById(R.id.add_student);
        listView = (ListView) view.findViewById(R.id.lv);
        emptyView = view.findViewById(R.id.empty_list_view);
        // The empty view is displayed whenever the adapter has no rows.
        listView.setEmptyView(emptyView);
        listView.setSelected(true);
        addView.setOnClickListener(new StudentListFragmentActionClickListener(this));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new StudentListFragmentItemClickListener(this));
        editView = (TextView) view.findViewById(R.id.edit);
        editView.setOnClickListener(new StudentListFragmentEditClickListener(this));
        students = new ArrayList<ClassRoomDetailBean>();
        adapter = new StudentListFragmentAdapter(this, getActivity(), students, R.layout.list_item_student_class_room);
        listView.setAdapter(adapter);
        // Loading starts every time the view is created, so recreating the view fetches the list
        // again.
        loadStudents();
        return view;
    }

    private void loadStudents() {
        ClassRoomApi.getClassDetail(classId, new StudentListFragmentLoadCallback(this, getActivity()));
    }

    /**
     * An empty selection only shows a toast. Otherwise RemoveStudentsCallback receives the
     * selected beans for the server's delete of joins.
     */
    void deleteStudents(List<ClassRoomDetailBean> selectedStudents, String joins) {
        int size = selectedStudents.size();
        if(size == 0) {
            Toast.makeText(getActivity(), "请先选择要删除的学生", Toast.LENGTH_SHORT).show();
        }else {
            ClassRoomApi.delStudent(classId, joins, new RemoveStudentsCallback(this, getActivity(), selectedStudents));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every OK result except the remark edit (17) marks the data as changed and reloads.
        if (resultCode == Activity.RESULT_OK && requestCode != 17 ) {
            dataChanged = true;
            reloadPending = false;
            loadStudents();
        }
        if(resultCode == Activity.RESULT_OK && requestCode == 17) {  //修改备注
            // selectedPosition must already point at the edited student, because only the
            // in-memory remark is updated.
            students.get(selectedPosition).setS_back(data.getStringExtra("remark"));
        }
    }

    /**
     * Returns 0 when students is still null, that is before onCreateView has run.
     */
    public int getSudentCount() {
        return students != null ? students.size() : 0;
    }
}
