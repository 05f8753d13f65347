/*
 * Does the blocking SDK call for one sync kind on the thread AppInstance starts. When the call
 * returns, it marks the sync as done, clears the in-progress flag and hands the result to the
 * callback. When the SDK throws, it marks the sync as not done, clears the flag and passes the
 * error code on. The flags are written under the owner's monitor, so they never disagree with
 * AppInstance's synchronized fetch guards.
 */
package com.solteto.teacher.applib.core;

import com.easemob.EMCallBack;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.util.List;

/**
 * Runs one of AppInstance's server syncs off the main thread, records how it ended and tells the
 * caller's callback.
 */
class ServerFetchTask implements Runnable {

    /**
     * Any kind other than GROUPS or CONTACTS is treated as the black list.
     */
    static final int GROUPS = 0;
    static final int CONTACTS = 1;
    static final int BLACK_LIST = 2;

    final AppInstance owner;
    final int kind;
    /**
     * AppInstance fills only callback for group fetches and only valueCallback for the other two
     * kinds.
     */
    final EMCallBack callback;
    final EMValueCallBack<List<String>> valueCallback;

    ServerFetchTask(AppInstance owner, int kind, EMCallBack callback,
            EMValueCallBack<List<String>> valueCallback) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
        this.valueCallback = valueCallback;
    }

    @Override
    public void run() {
        // The in-progress flag is cleared only after the SDK call returns, so no duplicate fetch
        // can start while it blocks.
        try {
            if (kind == GROUPS) {
                EMGroupManager.getInstance().getGroupsFromServer();
                // Same monitor as AppInstance's synchronized methods, so a fetch request sees both
                // flags change together.
                synchronized (owner) {
                    owner.isGroupsSyncedWithServer = true;
                    owner.isSyncingGroupsWithServer = false;
                }
                // Callbacks run on this worker thread, outside the lock, after the flags are
                // settled.
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (kind == CONTACTS) {
                List<String> usernames = EMContactManager.getInstance().getContactUserNames();
                synchronized (owner) {
                    owner.isContactsSyncedWithServer = true;
                    owner.isSyncingContactsWithServer = false;
                }
                if (valueCallback != null) {
                    valueCallback.onSuccess(usernames);
                }
            } else {
                List<String> usernames = EMContactManager.getInstance().getBlackListUsernamesFromServer();
                synchronized (owner) {
                    owner.isBlackListSyncedWithServer = true;
                    owner.isSyncingBlackListWithServer = false;
                }
                if (valueCallback != null) {
                    valueCallback.onSuccess(usernames);
                }
            }
        } catch (EaseMobException e) {
            synchronized (owner) {
                if (kind == GROUPS) {
                    // A failure also clears an earlier successful sync, so
                    // isGroupsSyncedWithServer reflects only the latest attempt.
                    owner.isGroupsSyncedWithServer = false;
                    owner.isSyncingGroupsWithServer = false;
                } else if (kind == CONTACTS) {
                    owner.isContactsSyncedWithServer = false;
                    owner.isSyncingContactsWithServer = false;
                } else {
                    owner.isBlackListSyncedWithServer = false;
                    owner.isSyncingBlackListWithServer = false;
                }
            }
            // Both are null-checked, because each task carries only one of the two callbacks.
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
            if (valueCallback != null) {
                valueCallback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
