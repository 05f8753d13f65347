package com.solteto.teacher.activity;

import android.os.Bundle;

import com.solteto.teacher.fragment.MessageFragment;
import com.solteto.teacher.school.R;

/**
 * The chat page (MessageFragment: conversations and contacts) on a screen of its own. Like
 * MainActivity it keeps whether the chat account was logged in elsewhere or removed, which the
 * contacts list saves with its state.
 */
public class MessageActivity extends BaseActivity {

    public boolean isConflict = false;
    private boolean isAccountRemoved = false;

    public boolean getCurrentAccountRemoved() {
        return isAccountRemoved;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved flags are restored first. The intent can then only turn a flag on, never off.
        if (savedInstanceState != null) {
            isConflict = savedInstanceState.getBoolean("isConflict", false);
            isAccountRemoved = savedInstanceState.getBoolean("account_removed", false);
        }
        isConflict = isConflict || getIntent().getBooleanExtra("conflict", false);
        isAccountRemoved = isAccountRemoved || getIntent().getBooleanExtra("account_removed", false);
        setContentView(R.layout.activity_message);
        setTitle("消息");
        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_message_activity, new MessageFragment()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isAccountRemoved);
        super.onSaveInstanceState(outState);
    }
}
