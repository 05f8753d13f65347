/*
 * Shows a delete action for one message and returns the position it was started with, so
 * ChatActivity can delete that message.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 * The menu of a long-pressed chat message (extra "position"): delete returns
 * ChatActivity.RESULT_CODE_DELETE with the position; a touch outside closes it.
 */
public class ContextMenu extends BaseActivity implements View.OnClickListener {

    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.context_menu_for_message);
        // Defaults to -1 when missing; ChatActivity ignores positions out of range.
        position = getIntent().getIntExtra("position", -1);
        findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setResult(ChatActivity.RESULT_CODE_DELETE, new Intent().putExtra("position", position));
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
