/*
 * Hosts NewFragment in the R.id.fl container under the title 消息.
 */
package com.solteto.teacher.hxchat.activity;

import android.os.Bundle;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.fragment.NewFragment;
import com.solteto.teacher.school.R;

/**
 * The conversation list (NewFragment) on a screen of its own.
 */
public class NewMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        setTitle("消息");
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl, new NewFragment()).commit();
        }
    }
}
