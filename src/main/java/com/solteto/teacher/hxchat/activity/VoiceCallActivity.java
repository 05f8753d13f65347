/*
 * Shows the other user's id and a fixed voice-call state text, and closes when the hang-up button
 * is pressed; the code here starts and ends no call itself.
 */
package com.solteto.teacher.hxchat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 * The voice call screen with the user of extra "userId"; hanging up closes it.
 */
public class VoiceCallActivity extends BaseActivity implements View.OnClickListener {

    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        // Without a userId extra this is null, and the name view shows empty.
        username = getIntent().getStringExtra("userId");
        ((TextView) findViewById(R.id.tv_nick)).setText(username);
        ((TextView) findViewById(R.id.tv_call_state)).setText("语音通话");
        findViewById(R.id.btn_hangup_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The hang-up button is the only view using this listener, so any click finishes the
        // screen.
        finish();
    }
}
