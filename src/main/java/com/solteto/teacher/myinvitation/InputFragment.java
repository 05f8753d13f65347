package com.solteto.teacher.myinvitation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link InputFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InputFragment extends BaseFragment {

    /**
     * The four display boxes, in order; the watcher maps an edit at text position n to index n -
     * 1.
     */
    List<TextView> codeViews = new ArrayList<>();
    @Bind(R.id.et1)
    TextView et1;
    @Bind(R.id.et2)
    TextView et2;
    @Bind(R.id.et3)
    TextView et3;
    @Bind(R.id.et4)
    TextView et4;
    @Bind(R.id.input_ll)
    LinearLayout inputLl;
    /**
     * Set just before the watcher rewrites the text itself, so that rewrite is not treated as user
     * input.
     */
    boolean skipNextChange;
    /**
     * Hidden field that takes the actual typing; its text begins with a fixed "1" followed by up
     * to four code characters.
     */
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.btn_ensure)
    Button button_ensure;


    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String param1;
    private String param2;

    public InputFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InputFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static InputFragment newInstance(String param1, String param2) {
        InputFragment fragment = new InputFragment();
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
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_input, container, false);
        ButterKnife.bind(this, view);
        button_ensure.setOnClickListener(new EnsureClickListener(this));
        // Cleared first because the view can be created again for the same fragment, which would
        // otherwise append duplicate boxes.
        codeViews.clear();
        codeViews.add(et1);
        codeViews.add(et2);
        codeViews.add(et3);
        codeViews.add(et4);
        // Focus goes to the hidden field so typing starts at once, without tapping a box.
        et.requestFocus();
        inputLl.setOnClickListener(new InputLayoutClickListener(this));

        // Added last, after the box list is filled, since the watcher indexes into it.
        et.addTextChangedListener(new CodeTextWatcher(this));

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases bound views when the view is torn down; the fragment itself may outlive them.
        ButterKnife.unbind(this);
    }

    /**
     * Puts the cursor after the last character so new input appends, then forces the keyboard up.
     */
    final void showKeyboard() {
        et.requestFocus();
        et.setSelection(et.getText().toString().length());
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Listener for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(String message);
    }

    /**
     * Sends only the four code characters; the leading "1" has already been stripped by the
     * caller.
     */
    void bindBusiness(String code) {
        InvitationApi.bindBusiness(code, new BindBusinessCallback(this, code));
    }

}
