/*
 * Displays the invitation code once it is bound. newInstance stores the code and a second string
 * in the argument Bundle, onCreate reads the code back, and onCreateView writes it into the
 * tv_code view. Passing the code through arguments rather than a constructor lets the system
 * rebuild the fragment with the same code after it is recreated.
 */
package com.solteto.teacher.myinvitation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.school.R;

/**
 * Shown once the merchant invitation code is bound: the code given to newInstance.
 */
public class InvitationCodeInputSuccessFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String code;

    public static InvitationCodeInputSuccessFragment newInstance(String code, String param2) {
        InvitationCodeInputSuccessFragment fragment = new InvitationCodeInputSuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, code);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public InvitationCodeInputSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, code stays null and the TextView shows empty text.
        if (getArguments() != null) {
            code = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invitation_code_input_success, container, false);
        ((TextView) view.findViewById(R.id.tv_code)).setText(code);
        return view;
    }
}
