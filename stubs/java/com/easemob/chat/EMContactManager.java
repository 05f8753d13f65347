/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's contacts and black list, kept in memory. The "FromServer" calls read the
 * same lists, since the chat server is this process.
 */
public class EMContactManager {

    private static final EMContactManager INSTANCE = new EMContactManager();

    volatile EMContactListener contactListener;

    private EMContactManager() {
    }

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    public void removeContactListener() {
        contactListener = null;
    }

    /** The signed-in user's contacts. */
    public List<String> getContactUserNames() throws EaseMobException {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            return new ArrayList<String>(signedInStore(manager).contacts);
        }
    }

    /**
     * Adds username to the contacts. Nobody is there to accept or refuse the request, so it
     * counts as accepted and the contact listener hears onContactAdded.
     */
    public void addContact(String username, String reason) throws EaseMobException {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            ChatStore store = signedInStore(manager);
            if (store.contacts.contains(username)) {
                return;
            }
            store.contacts.add(username);
        }
        EMContactListener listener = contactListener;
        if (listener != null) {
            listener.onContactAdded(Collections.singletonList(username));
        }
    }

    /** Removes username from the contacts, with the conversation with them. */
    public void deleteContact(String username) throws EaseMobException {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            signedInStore(manager).contacts.remove(username);
        }
        manager.deleteConversation(username, false, true);
    }

    /** The black list as last saved; empty when nobody is signed in. */
    public List<String> getBlackListUsernames() {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            ChatStore store = manager.currentStore();
            return store == null ? new ArrayList<String>() : new ArrayList<String>(store.blackList);
        }
    }

    public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            return new ArrayList<String>(signedInStore(manager).blackList);
        }
    }

    /** Replaces the black list (null empties it). */
    public void saveBlackList(List<String> blackList) {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            ChatStore store = manager.currentStore();
            if (store == null) {
                return;
            }
            store.blackList.clear();
            if (blackList != null) {
                for (String username : blackList) {
                    if (!store.blackList.contains(username)) {
                        store.blackList.add(username);
                    }
                }
            }
        }
    }

    /**
     * Puts username on the black list; both: whether the blocked user may still receive the
     * user's messages (kept with the list entry by the server, not needed here).
     */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException(EMChatManager.INVALID_PASSWORD_USERNAME, "invalid user name");
        }
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            ChatStore store = signedInStore(manager);
            if (!store.blackList.contains(username)) {
                store.blackList.add(username);
            }
        }
    }

    private static ChatStore signedInStore(EMChatManager manager) throws EaseMobException {
        ChatStore store = manager.currentStore();
        if (store == null) {
            throw new EaseMobException(EMChatManager.NOT_CONNECTED, "not signed in");
        }
        return store;
    }
}
