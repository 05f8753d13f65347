/*
 * Checks the typed account, then asks for a verification message through AlertDialog and sends the
 * friend request with it. onClick saves the account in a field and onActivityResult reads it back,
 * so the request goes to the account that was checked. AddFriendCallback closes the progress
 * dialog; on success it shows a toast and finishes the screen.
 */
package com.solteto.teacher.hxchat.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.FriendApi;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.school.R;

/**
 * Sends a friend request to the account typed in, with a verification message asked for by
 * AlertDialog (request 1).
 */
public class AddContactActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_REASON = 1;

    EditText accountView;
    ProgressDialog progressDialog;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        setTitle("添加好友");
        accountView = (EditText) findViewById(R.id.edit_note);
        findViewById(R.id.btn_add).setOnClickListener(this);
        progressDialog = DialogHelper.showProgressDialog(this);
    }

    @Override
    public void onClick(View v) {
        // Surrounding spaces are trimmed, so an input of only spaces counts as empty.
        account = accountView.getText().toString().trim();
        if (account.length() == 0) {
            showToast("请输入账号");
            return;
        }
        if (account.equals(MyApplication.getInstance().getUserName())) {
            showToast("不能添加自己");
            return;
        }
        // This check runs only when the app instance is a ChatHelper; otherwise an existing
        // contact goes on to the request step.
        if (AppInstance.getInstance() instanceof ChatHelper
                && ((ChatHelper) AppInstance.getInstance()).getContactList().containsKey(account)) {
            // This dialog is started without asking for a result, so nothing is sent.
            startActivity(new Intent(this, AlertDialog.class).putExtra("msg", "此用户已是你的好友"));
            return;
        }
        startActivityForResult(new Intent(this, AlertDialog.class).putExtra("msg", "验证消息")
                .putExtra("cancel", true).putExtra("editTextShow", true)
                .putExtra("edit_hint", "说点什么吧"), REQUEST_REASON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel in AlertDialog sets no result, so only OK, which returns the typed text, sends
        // the request.
        if (requestCode == REQUEST_REASON && resultCode == RESULT_OK && data != null) {
            progressDialog.show();
            FriendApi.sendAddFriendResquest(account, data.getStringExtra("edittext"),
                    new AddFriendCallback(this, this));
        }
    }

    /**
     * The reply to the friend request: sent, or why it was refused.
     */
    static class AddFriendCallback extends ResponseCallback {
        final AddContactActivity activity;

        AddFriendCallback(AddContactActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void onSuccess(String response) {
            // Both replies close the dialog before anything else, so it does not stay over a
            // finished or failed request.
            activity.dismissDialog(activity.progressDialog);
            activity.showToast("发送请求成功，等待对方验证");
            activity.finish();
        }

        @Override
        public void onFailure(int code) {
            activity.dismissDialog(activity.progressDialog);
            // These two codes get their own toast, and every other code goes to the default
            // handling in ResponseCallback.
            if (code == 3024) {
                activity.showToast("你们已经是好友了");
            } else if (code == 3025) {
                activity.showToast("你已发过好友申请了");
            } else {
                super.onFailure(code);
            }
        }
    }
}
