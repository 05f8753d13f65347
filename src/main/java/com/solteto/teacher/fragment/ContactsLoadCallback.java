/*
 * Callback for a chat SDK operation started by AddressFragment. On success it posts
 * BlackListLoader to the UI thread, then on the calling thread loads all groups and conversations,
 * processes contacts and groups, and updates the user's nickname from MyApplication.accountPrefix.
 * On error it posts EmptyRunnable to the UI thread.
 */
package com.solteto.teacher.fragment;

import android.util.Log;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.CommonConfig;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ContactsLoadCallback implements EMCallBack {

    final AddressFragment addressFragment;

    ContactsLoadCallback(AddressFragment addressFragment) {
        this.addressFragment = addressFragment;
    }

    @Override
    public void onSuccess() {
        // getActivity() is null once the fragment is detached, so in that case both paths do
        // nothing.
        if (addressFragment.getActivity() != null) {
            addressFragment.getActivity().runOnUiThread(new BlackListLoader(this));
            try {
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
                CommonConfig.procesContactsAndGroups(addressFragment.getActivity());
            } catch (Exception e) {
                e.printStackTrace();
                // A failure in any load step returns early, so the nickname update is skipped.
                return;
            }
            // 更新最新昵称
            if (!EMChatManager.getInstance().updateCurrentUserNick(MyApplication.accountPrefix.trim())) {
                Log.e("ykl", "更新最新昵称失败");
            }
        }
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        if (addressFragment.getActivity() != null) {
            addressFragment.getActivity().runOnUiThread(new EmptyRunnable(this));
        }
    }
}
