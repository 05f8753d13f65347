/*
 * Lays out the dialog from the intent extras in onCreate. One listener handles both buttons: it
 * sets a result only for OK and then finishes the screen.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 * A message shown as a dialog screen, optionally asking for a text. Extras: "msg", "cancel" (show
 * the cancel button), "editTextShow", "edit_hint", "EditMaxLength", "EditTextInputType" (1 for
 * numbers). OK returns RESULT_OK with the typed text under "edittext"; cancel returns nothing.
 */
public class AlertDialog extends BaseActivity implements View.OnClickListener {

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        Intent intent = getIntent();
        TextView messageView = (TextView) findViewById(R.id.alert_message);
        editText = (EditText) findViewById(R.id.edit);
        View cancelButton = findViewById(R.id.btn_cancel);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        String msg = intent.getStringExtra("msg");
        // A null or empty msg hides the message view instead of showing a blank line.
        if (TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(msg);
        }
        cancelButton.setVisibility(intent.getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
        if (intent.getBooleanExtra("editTextShow", false)) {
            editText.setVisibility(View.VISIBLE);
            editText.setHint(intent.getStringExtra("edit_hint"));
            // Defaults to -1 when missing, and only a positive value limits input; for example 20
            // stops typing at 20 characters.
            int maxLength = intent.getIntExtra("EditMaxLength", -1);
            if (maxLength > 0) {
                editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            }
            // Any other value leaves the input type set by the layout.
            if (intent.getIntExtra("EditTextInputType", 0) == 1) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        } else {
            editText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // The text is returned as typed, untrimmed and possibly empty.
            setResult(RESULT_OK, new Intent().putExtra("edittext", editText.getText().toString()));
        }
        // Without setResult the caller gets RESULT_CANCELED and no data, which is what the cancel
        // button gives.
        finish();
    }
}
