/*
 * Confirm handler for deleting the fragment's selected contact. It calls the fragment's
 * deleteContact, removes the stored chat messages for that username, then closes the dialog.
 */
package com.solteto.teacher.fragment;

import android.content.DialogInterface;

import com.solteto.teacher.hxchat.db.ChatMessageStore;

class DeleteContactDialogListener implements DialogInterface.OnClickListener {
    final AddressFragment fragment;

    DeleteContactDialogListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteContact(fragment.selectedUser);
        ChatMessageStore store= new ChatMessageStore(fragment.getActivity());
        store.deleteMessage(fragment.selectedUser.getUsername());
        dialog.dismiss();
    }
}
