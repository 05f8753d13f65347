/*
 * Shows the contact students for one class and lets each row ask the server to add that student to
 * the class. newInstance puts the class id into the arguments, and onCreate reads it back.
 * onCreateView builds a ContactStudentAdapter over the contacts list, empties that list, and
 * requests the class's contact list, giving a ContactListCallback this fragment.
 * addStudentIntoClass sends the add request and passes the row position on to ContactAddCallback.
 */
package com.solteto.teacher.banjiguanlin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从通讯录添加学生: the students of the teacher's address book, each with an add button that
 * invites the student into the class.
 */
public class AddStudentByContactsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String classId;
    /**
     * The adapter is given this very list instance, so changes to its contents are what the
     * adapter works on; assigning a new list to the field would leave the adapter on the old one.
     */
    List<StudentInfoBean> contacts = new ArrayList<StudentInfoBean>();
    BaseListAdapter<StudentInfoBean> adapter;

    public static AddStudentByContactsFragment newInstance(String classId, String param2) {
        AddStudentByContactsFragment fragment = new AddStudentByContactsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AddStudentByContactsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // classId stays null when no arguments were set, and the requests below then go out
            // with a null class id.
            classId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_student_by_contacts, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.lv);
        adapter = new ContactStudentAdapter(this, getActivity(), contacts, R.layout.list_item_student_search_results);
        listView.setAdapter(adapter);
        // The list is a field and outlives the view, so it is emptied here to keep a recreated
        // view from starting with rows from an earlier load.
        contacts.clear();
        ClassRoomApi.getContactList(classId, new ContactListCallback(this));
        return rootView;
    }

    /*
     * 请求服务器将学生添加进班级
     */
    void addStudentIntoClass(int position, String studentId) {
        // The row position goes along with the request so the callback can tell which list row the
        // answer belongs to.
        ClassRoomApi.addStudentIntoClassRoom(classId, studentId, new ContactAddCallback(this, position));
    }
}
