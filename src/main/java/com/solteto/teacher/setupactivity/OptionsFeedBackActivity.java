/*
 * A feedback form. onCreate binds the text field, the send button, the counter text and a progress
 * dialog, and attaches a CountTextWatcher to the field. submit checks the view's id and rejects
 * blank text with a toast. Otherwise it shows the dialog and passes the trimmed text to
 * ApiRequests.sendOptionBack with a FeedbackCallback built from this activity.
 */
package com.solteto.teacher.setupactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;

/**
 * 意见反馈
 */
public class OptionsFeedBackActivity extends BaseActivity {

    private EditText contentEdit;
    private Button sendButton;
    ProgressDialog progressDialog;
    TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_feed_back);
        setTitle("意见反馈");
        resetConfiguration();

    }

    /**
     * Must run after setContentView, since every lookup here searches the inflated layout.
     */
    private void resetConfiguration() {
        contentEdit = (EditText) findViewById(R.id.ed_option_content_feed_back);
        sendButton = (Button) findViewById(R.id.sendbut_option_feed_back_activity);
        progressDialog = DialogHelper.showProgressDialog(this);
        countText = (TextView) findViewById(R.id.show_text_count_activity);
        contentEdit.addTextChangedListener(new CountTextWatcher(this));
    }

    public void submit(View view) {
        switch (view.getId()) {
            case R.id.sendbut_option_feed_back_activity:
                // Trimming first makes whitespace-only input count as empty, so "   " gives the
                // toast and no request is sent.
                if (contentEdit.getText().toString().trim().isEmpty()) {
                    LogUtils.showToastForever(OptionsFeedBackActivity.this, "请输入反馈建议");
                    return;
                } else {
                    progressDialog.show();
                    // The text is trimmed again here, so the request carries the same string that
                    // passed the blank check.
                    ApiRequests.sendOptionBack(contentEdit.getText().toString().trim(),
                            new FeedbackCallback(this, OptionsFeedBackActivity.this));
                }
                break;
            default:
                break;
        }
    }


}
