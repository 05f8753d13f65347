/*
 * Screen for entering an invitation code, whose content depends on the "Code" extra. With no code,
 * or an empty one, R.id.fl holds an InputFragment for typing a code; otherwise it holds an
 * InvitationCodeInputSuccessFragment built from that code.
 */
package com.solteto.teacher.myinvitation;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class InPutInvitationCodectivity extends BaseActivity {
    private List<TextView> codeViews = new ArrayList<>();
    private InputFragment inputFragment;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_put_invitation_codectivity);
        ButterKnife.bind(this);
        setTitle("填写邀请码");
        code = getIntent().getStringExtra("Code");
        if (code == null || "".equals(code)) {
            // replace swaps out whatever fragment R.id.fl held, and this branch also keeps the new
            // fragment in inputFragment.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl, inputFragment = InputFragment.newInstance("", ""))
                    .commit();

        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl, InvitationCodeInputSuccessFragment.newInstance(code, ""))
                    .commit();

            // The soft keyboard is hidden only when the success fragment is shown; the input
            // branch leaves the input mode as it is.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

}
