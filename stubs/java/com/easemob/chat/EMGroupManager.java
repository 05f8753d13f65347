/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in user's groups, kept in memory.
 */
public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<EMGroupChangeListener>();

    private EMGroupManager() {
    }

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    /** The groups are in memory already: nothing to read. */
    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            ChatStore store = manager.currentStore();
            return store == null ? new ArrayList<EMGroup>() : new ArrayList<EMGroup>(store.groups);
        }
    }

    public List<EMGroup> getGroupsFromServer() throws EaseMobException {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            ChatStore store = manager.currentStore();
            if (store == null) {
                throw new EaseMobException(EMChatManager.NOT_CONNECTED, "not signed in");
            }
            return new ArrayList<EMGroup>(store.groups);
        }
    }

    /** Lets username into the group groupId. */
    public void acceptApplication(String username, String groupId) throws EaseMobException {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            ChatStore store = manager.currentStore();
            if (store == null) {
                throw new EaseMobException(EMChatManager.NOT_CONNECTED, "not signed in");
            }
            for (EMGroup group : store.groups) {
                if (group.getGroupId().equals(groupId)) {
                    if (!group.members.contains(username)) {
                        group.members.add(username);
                    }
                    return;
                }
            }
        }
        throw new EaseMobException("no group " + groupId);
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }
}
