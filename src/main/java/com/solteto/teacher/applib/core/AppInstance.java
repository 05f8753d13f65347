/*
 * Holds the app's chat state in one object: the context, the settings model, the notifier and the
 * cached chat account. The constructor stores each new instance as the one getInstance returns,
 * and onInit must run before the model and notifier exist. The three fetch methods start a
 * ServerFetchTask on a new thread. That task writes the syncing and synced flags while it holds
 * this object's monitor, the same lock the synchronized methods here use. Listeners are kept per
 * sync kind and told the result through the notify methods; reset and logout clear the flags and
 * the notifier's count.
 */
package com.solteto.teacher.applib.core;

import android.content.Context;

import com.solteto.teacher.applib.model.MessageNotifier;
import com.solteto.teacher.hxchat.ChatSettings;
import com.easemob.EMCallBack;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's single entry to the chat SDK: keeps the chat account, the settings model and the
 * notifier, and syncs groups, contacts and the black list with the chat server, telling the
 * registered SyncListeners how each sync ended. The first instance created becomes the one
 * getInstance() returns (MyApplication creates it).
 */
public abstract class AppInstance {

    /**
     * Replaced by each constructor call, so the most recently built subclass wins.
     */
    private static AppInstance instance;

    protected Context appContext;
    protected ChatSettings model;
    protected MessageNotifier notifier;
    protected String hxId;
    protected String password;
    /**
     * Set only at the end of onInit; until then the model and notifier are null.
     */
    private boolean sdkInited;

    private final List<SyncListener> syncGroupsListeners = new ArrayList<SyncListener>();
    private final List<SyncListener> syncContactsListeners = new ArrayList<SyncListener>();
    private final List<SyncListener> syncBlackListListeners = new ArrayList<SyncListener>();

    /**
     * Left package-visible so ServerFetchTask can set them; writers hold the lock on this
     * instance.
     */
    boolean isSyncingGroupsWithServer;
    boolean isSyncingContactsWithServer;
    boolean isSyncingBlackListWithServer;
    boolean isGroupsSyncedWithServer;
    boolean isContactsSyncedWithServer;
    boolean isBlackListSyncedWithServer;
    /**
     * Lets setAppInited reach the SDK at most once between resets.
     */
    private boolean alreadyNotified;

    protected AppInstance() {
        instance = this;
    }

    public static AppInstance getInstance() {
        return instance;
    }

    /**
     * Starts the SDK once; a later call with the same context returns at once, one with a new
     * application context (a new process start) takes that context, settings and notifier.
     */
    public synchronized boolean onInit(Context context) {
        // The contexts are compared by identity, so an equal but different context object counts
        // as new.
        if (sdkInited && appContext == context) {
            return true;
        }
        // Read before sdkInited is set, so initListener runs only on the very first init and a
        // re-init does not register listeners twice.
        boolean firstInit = !sdkInited;
        appContext = context;
        // Clears the cached account so the getters reload it from the newly created model.
        hxId = null;
        password = null;
        model = createModel();
        EMChat.getInstance().setDebugMode(false);
        notifier = createNotifier();
        // The notifier is initialised before the provider is attached, so the provider is never
        // set on an uninitialised notifier.
        notifier.init(appContext);
        notifier.setNotificationInfoProvider(getNotificationListener());
        if (firstInit) {
            initListener();
        }
        sdkInited = true;
        return true;
    }

    protected abstract ChatSettings createModel();

    protected MessageNotifier createNotifier() {
        return new MessageNotifier();
    }

    protected MessageNotifier.NotifyInfoProvider getNotificationListener() {
        return null;
    }

    /**
     * Registers the SDK listeners the app needs for its whole life.
     */
    protected void initListener() {
    }

    public Context getAppContext() {
        return appContext;
    }

    public ChatSettings getModel() {
        return model;
    }

    public MessageNotifier getNotifier() {
        return notifier;
    }

    public String getHXId() {
        // Cached lazily: null falls back to the model, and with no model the result stays null.
        if (hxId == null && model != null) {
            hxId = model.getHXId();
        }
        return hxId;
    }

    public String getPassword() {
        if (password == null && model != null) {
            password = model.getPwd();
        }
        return password;
    }

    public void setHXId(String hxId) {
        // A null id is not written to the model, so only the cache is cleared and the next getHXId
        // reads the stored id again.
        if (hxId != null && model != null) {
            model.saveHXId(hxId);
        }
        this.hxId = hxId;
    }

    public void setPassword(String password) {
        // Unlike setHXId, null is also written to the model, which lets logout clear the stored
        // password.
        if (model != null) {
            model.savePassword(password);
        }
        this.password = password;
    }

    /**
     * Logged in while the chat account and its password are both kept.
     */
    public boolean isLogined() {
        return getHXId() != null && getPassword() != null;
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The password and sync state are cleared before the SDK logout, so the local state is
        // reset whatever the SDK callback later reports.
        setPassword(null);
        reset();
        EMChatManager.getInstance().logout(unbindDeviceToken, callback);
    }

    synchronized void reset() {
        isSyncingGroupsWithServer = false;
        isSyncingContactsWithServer = false;
        isSyncingBlackListWithServer = false;
        isGroupsSyncedWithServer = false;
        isContactsSyncedWithServer = false;
        isBlackListSyncedWithServer = false;
        // Clearing this lets notifyForRecevingEvents reach the SDK again after the next login.
        alreadyNotified = false;
        if (notifier != null) {
            notifier.reset();
        }
    }

    public void addSyncGroupListener(SyncListener listener) {
        // Null and duplicate listeners are ignored; removal of an unknown listener does nothing.
        if (listener != null && !syncGroupsListeners.contains(listener)) {
            syncGroupsListeners.add(listener);
        }
    }

    public void removeSyncGroupListener(SyncListener listener) {
        syncGroupsListeners.remove(listener);
    }

    public void addSyncContactListener(SyncListener listener) {
        if (listener != null && !syncContactsListeners.contains(listener)) {
            syncContactsListeners.add(listener);
        }
    }

    public void removeSyncContactListener(SyncListener listener) {
        syncContactsListeners.remove(listener);
    }

    public void addSyncBlackListListener(SyncListener listener) {
        if (listener != null && !syncBlackListListeners.contains(listener)) {
            syncBlackListListeners.add(listener);
        }
    }

    public void removeSyncBlackListListener(SyncListener listener) {
        syncBlackListListeners.remove(listener);
    }

    /**
     * Fetches the joined groups on a worker thread; a sync already running is not started twice.
     */
    public synchronized void asyncFetchGroupsFromServer(EMCallBack callback) {
        if (isSyncingGroupsWithServer) {
            // A second request while one is running is dropped, and its callback is never called;
            // the flag is cleared by ServerFetchTask when the fetch ends.
            return;
        }
        isSyncingGroupsWithServer = true;
        new Thread(new ServerFetchTask(this, ServerFetchTask.GROUPS, callback, null)).start();
    }

    public synchronized void asyncFetchContactsFromServer(EMValueCallBack<List<String>> callback) {
        if (isSyncingContactsWithServer) {
            return;
        }
        isSyncingContactsWithServer = true;
        new Thread(new ServerFetchTask(this, ServerFetchTask.CONTACTS, null, callback)).start();
    }

    public synchronized void asyncFetchBlackListFromServer(EMValueCallBack<List<String>> callback) {
        if (isSyncingBlackListWithServer) {
            return;
        }
        isSyncingBlackListWithServer = true;
        new Thread(new ServerFetchTask(this, ServerFetchTask.BLACK_LIST, null, callback)).start();
    }

    public void noitifyGroupSyncListeners(boolean success) {
        // A copy is walked so a listener may remove itself while being notified without breaking
        // the loop.
        for (SyncListener listener : new ArrayList<SyncListener>(syncGroupsListeners)) {
            listener.onSyncSucess(success);
        }
    }

    public void notifyContactsSyncListener(boolean success) {
        for (SyncListener listener : new ArrayList<SyncListener>(syncContactsListeners)) {
            listener.onSyncSucess(success);
        }
    }

    public void notifyBlackListSyncListener(boolean success) {
        for (SyncListener listener : new ArrayList<SyncListener>(syncBlackListListeners)) {
            listener.onSyncSucess(success);
        }
    }

    /**
     * These getters read the flags without taking the lock.
     */
    public boolean isSyncingGroupsWithServer() {
        return isSyncingGroupsWithServer;
    }

    public boolean isSyncingContactsWithServer() {
        return isSyncingContactsWithServer;
    }

    public boolean isSyncingBlackListWithServer() {
        return isSyncingBlackListWithServer;
    }

    public boolean isGroupsSyncedWithServer() {
        return isGroupsSyncedWithServer;
    }

    public boolean isContactsSyncedWithServer() {
        return isContactsSyncedWithServer;
    }

    public boolean isBlackListSyncedWithServer() {
        return isBlackListSyncedWithServer;
    }

    /**
     * Tells the SDK, once per login, that the app is ready to receive events.
     */
    public synchronized void notifyForRecevingEvents() {
        // Cleared again by reset, so this runs once per login cycle.
        if (alreadyNotified) {
            return;
        }
        EMChat.getInstance().setAppInited();
        alreadyNotified = true;
    }

    /**
     * Told when a sync with the chat server ends.
     */
    public interface SyncListener {
        void onSyncSucess(boolean success);
    }
}
