/*
 * Lets the user edit a class introduction. newInstance stores the starting text in the arguments,
 * onCreate copies it into introduction, and onCreateView puts it into the text field.
 * getInputClassRoomInfo reads the field once the view exists, and before that it falls back to the
 * starting text.
 */
package com.solteto.teacher.banjiguanlin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.school.R;

/**
 * Edits the class introduction: starts with the text given to newInstance, and
 * getInputClassRoomInfo returns what is typed.
 */
public class ClassRoomInputSetInfoFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String introduction;
    EditText inputView;

    public static ClassRoomInputSetInfoFragment newInstance(String introduction, String param2) {
        ClassRoomInputSetInfoFragment fragment = new ClassRoomInputSetInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, introduction);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ClassRoomInputSetInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            introduction = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_class_room_input_set_info, container, false);
        inputView = (EditText) rootView.findViewById(R.id.et_class_introduction);
        // With no introduction given, the field keeps whatever the layout defines.
        if (introduction != null) {
            inputView.setText(introduction);
            // Puts the cursor after the last character; for example, a 7-character introduction
            // places it at index 7, so typing continues the text.
            inputView.setSelection(introduction.length());
        }
        return rootView;
    }

    public String getInputClassRoomInfo() {
        // inputView is null until onCreateView has run, so an early call returns the argument
        // value, which may itself be null.
        return inputView == null ? introduction : inputView.getText().toString();
    }
}
