/*
 * Searches for students by account and adds a chosen one to a class. The class id comes from the
 * first argument that newInstance stores. Pressing Enter in the input hides the keyboard, clears
 * the results shown and asks the classroom API to search; the search callback gets this fragment
 * to fill the shared results list. addStudentIntoClass takes a row position and a user id, sends
 * the add request, and passes the position to its callback.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据账号添加学生
 */
public class AddStudentByAccountFragment extends BaseFragment implements View.OnKeyListener {
    /**
     * Bundle keys: param1 holds the class id and param2 an extra string, which the hosting
     * activity passes as empty.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String classId;
    private EditText searchInput;
    private ListView resultList;

    private String extra;
    BaseListAdapter resultAdapter;
    /**
     * Shared with the adapter and the search callback; it is created in onCreateView, so it is
     * null until the view exists.
     */
    List<SearchStudentBean> results;

    public static AddStudentByAccountFragment newInstance(String param1, String param2) {
        AddStudentByAccountFragment fragment = new AddStudentByAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AddStudentByAccountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classId = getArguments().getString(ARG_PARAM1);
            extra = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_add_student_by_account, container, false);
        searchInput = (EditText) rootView.findViewById(R.id.et);
        resultList = (ListView) rootView.findViewById(R.id.lv);
        searchInput.setOnKeyListener(this);
        results = new ArrayList<>();
        resultAdapter = new AddStudentByAccountAdapter(this, getActivity(), results,
                R.layout.list_item_student_search_results);
        resultList.setAdapter(resultAdapter);
        return rootView;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /*
     *请求服务器将学生添加进班级
     *
     */
    void addStudentIntoClass(final int studentPos, String userId) {
        // The row position travels with the request so the response can be matched to the row that
        // asked for it.
        ClassRoomApi.addStudentIntoClassRoom(classId, userId, new AccountStudentAddCallback(this, studentPos));
    }

    private void search(String account) {
        // Clearing and notifying before the request drops the old rows at once, so results from an
        // earlier query never show under a new one.
        results.clear();
        resultAdapter.notifyDataSetChanged();
        ClassRoomApi.searchStudent(account, new SearchStudentCallback(this));
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN is handled, so one Enter press, which sends both a down and an up
        // event, runs one search.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            String searchAccount = searchInput.getText().toString().trim();
            if ("".equals(searchAccount)) {
                Toast.makeText(getActivity(), "请输入账号", Toast.LENGTH_SHORT).show();
            } else {
                // 隐藏软键盘
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                search(searchAccount);
            }
        }
        // Returning false lets the EditText go on handling the key in its usual way.
        return false;
    }

}
