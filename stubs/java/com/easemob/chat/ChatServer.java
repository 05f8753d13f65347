/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. This class is no part of the SDK: it is the chat server's side that
 * the app's server calls (the friends of an account), called here by the API stand-in (apistub).
 */
package com.easemob.chat;

import java.util.Collections;
import java.util.List;

/**
 * The contacts that the chat server keeps for each account, in the stores of EMChatManager. A
 * contact added while its account is signed in is announced to the contact listener, on the
 * SDK's background thread.
 */
public final class ChatServer {

    private ChatServer() {
    }

    /** The account's contacts become exactly these (the app's server telling its friends). */
    public static void setContacts(String username, List<String> contacts) {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            List<String> kept = manager.storeOf(username).contacts;
            kept.clear();
            kept.addAll(contacts);
        }
    }

    /** Makes the two accounts each other's contacts. */
    public static void addFriend(String username, String friend) {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            add(manager.storeOf(friend).contacts, username);
            if (!add(manager.storeOf(username).contacts, friend)) {
                return;
            }
            if (!username.equals(manager.getCurrentUser())) {
                return;
            }
        }
        manager.execute(new AddedTask(friend));
    }

    /** Ends the friendship on both sides. */
    public static void deleteFriend(String username, String friend) {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            manager.storeOf(username).contacts.remove(friend);
            manager.storeOf(friend).contacts.remove(username);
        }
    }

    private static boolean add(List<String> contacts, String username) {
        return !contacts.contains(username) && contacts.add(username);
    }

    private static class AddedTask implements Runnable {
        private final String friend;

        AddedTask(String friend) {
            this.friend = friend;
        }

        @Override
        public void run() {
            EMContactListener listener = EMContactManager.getInstance().contactListener;
            if (listener != null) {
                listener.onContactAdded(Collections.singletonList(friend));
            }
        }
    }
}
