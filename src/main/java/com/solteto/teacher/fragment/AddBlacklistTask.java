/*
 * Adds one user to the chat SDK blacklist, then hands the result to the UI thread through
 * runOnUiThread. Success posts AddBlacklistSuccessTask and an SDK error posts
 * AddBlacklistFailureTask. Both follow-up tasks read this task's dialog, messages and fragment.
 */
package com.solteto.teacher.fragment;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class AddBlacklistTask implements Runnable {

    final String username;
    final ProgressDialog dialog;
    final String successMessage;
    final String failureMessage;

    final AddressFragment fragment;

    AddBlacklistTask(AddressFragment fragment, String username, ProgressDialog dialog,
                     String successMessage, String failureMessage) {
        this.fragment = fragment;
        this.username = username;
        this.dialog = dialog;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
    }

    @Override
    public void run() {
        try {
            // Only EaseMobException is caught here, and the failure toast shows the fixed failure
            // message, not the exception text.
            EMContactManager.getInstance().addUserToBlackList(username, false);
            fragment.getActivity().runOnUiThread(new AddBlacklistSuccessTask(this));
        } catch (EaseMobException e) {
            e.printStackTrace();
            fragment.getActivity().runOnUiThread(new AddBlacklistFailureTask(this));
        }
    }
}
