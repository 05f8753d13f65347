/*
 * Settings page for one class: it shows name, id and creator, and a radio group for the open
 * state. The class comes from the "param1" argument. The introduction text is read from the host
 * ClassRoomSetActivity, so the fragment only works inside that activity. save sends the class id,
 * open state and introduction to ClassRoomApi.updateClassRoom with a callback that receives this
 * fragment.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

/**
 * 班级设置页
 */
public class ClassSetFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RadioGroup switchGroup;

    private String extraArg;

    ClassRoomBean classRoom;

    private TextView classNameTv, classIdTv, creatorTv, setInfoTv;


    public static ClassSetFragment newInstance(ClassRoomBean classRoom, String extra) {
        ClassSetFragment fragment = new ClassSetFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, classRoom);
        args.putString(ARG_PARAM2, extra);
        fragment.setArguments(args);
        return fragment;
    }

    public ClassSetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classRoom = (ClassRoomBean) getArguments().getSerializable(
                    ARG_PARAM1);
            extraArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_set, container,
                false);

        classNameTv = (TextView) view.findViewById(R.id.class_room_name_tv);
        classIdTv = (TextView) view.findViewById(R.id.class_id_tv);
        creatorTv = (TextView) view.findViewById(R.id.creater_tv);
        setInfoTv = (TextView) view.findViewById(R.id.set_class_room_info_tv);

        switchGroup = (RadioGroup) view
                .findViewById(R.id.radioGroup);
        // Only "1" pre-checks the reject button. Any other value leaves the group as the layout
        // defines it.
        if ("1".equals(classRoom.getIs_off())) {
            switchGroup.check(R.id.reject);
        }
        // The cast to ClassRoomSetActivity fails under any other host.
        setInfoTv.setText(((ClassRoomSetActivity) getActivity()).classRoom.getClass_introduction());

        // The creator shown is the signed-in user's full name from MyApplication, not a field of
        // the class.
        creatorTv.setText(StringUtils.nullStrToEmpty(MyApplication.getInstance()
                .getMyInfoDetail().getFull_name()));
        classNameTv.setText(classRoom.getClass_name());
        classIdTv.setText(classRoom.getId());

        // The listener is attached after the pre-check above, so that initial check does not reach
        // ClassSetCheckedListener.
        switchGroup.setOnCheckedChangeListener(new ClassSetCheckedListener(this));

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void save() {

        // Sends null as the second argument, with the open state and introduction taken from this
        // fragment's classRoom.
        ClassRoomApi.updateClassRoom(classRoom.getId(), null, classRoom.getIs_off(), classRoom.getClass_introduction(),
                new ClassSetUpdateCallback(this));
    }
}
