package com.solteto.teacher.hxchat;

import android.content.Context;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.applib.core.AppInstance.SyncListener;
import com.solteto.teacher.hxchat.domain.User;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches what the app server knows about the chat contacts (names, avatars, friend ids) and
 * tells the listeners when the contact infos have been synced.
 */
public class UserProfileManager {

    final Context context;
    private final List<SyncListener> syncContactInfosListeners = new ArrayList<SyncListener>();
    /**
     * Set while a friend-list request is out. ContactInfosCallback clears it on success and on
     * failure; reset and notifyContactInfosSyncListener clear it too.
     */
    boolean isSyncingContactInfosWithServer;

    UserProfileManager(Context context) {
        this.context = context;
    }

    public void addSyncContactInfoListener(SyncListener listener) {
        // Null and duplicate listeners are ignored, so each listener is told once.
        if (listener != null && !syncContactInfosListeners.contains(listener)) {
            syncContactInfosListeners.add(listener);
        }
    }

    public void removeSyncContactInfoListener(SyncListener listener) {
        syncContactInfosListeners.remove(listener);
    }

    /**
     * Asks the app server for the friend list and hands the callback a User for each of the given
     * chat user names found there. A fetch already running is not started twice.
     */
    public synchronized void asyncFetchContactInfosFromServer(List<String> usernames,
            EMValueCallBack<List<User>> callback) {
        // A call made while a fetch runs returns at once, and its callback is never called.
        if (isSyncingContactInfosWithServer) {
            return;
        }
        isSyncingContactInfosWithServer = true;
        TeacherApi.getMailList(new ContactInfosCallback(this, context, usernames, callback));
    }

    public void notifyContactInfosSyncListener(boolean success) {
        isSyncingContactInfosWithServer = false;
        // Iterates over a copy, so a listener may remove itself inside onSyncSucess.
        for (SyncListener listener : new ArrayList<SyncListener>(syncContactInfosListeners)) {
            listener.onSyncSucess(success);
        }
    }

    public boolean isSyncingContactInfoWithServer() {
        return isSyncingContactInfosWithServer;
    }

    public synchronized void reset() {
        isSyncingContactInfosWithServer = false;
    }
}
