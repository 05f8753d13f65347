/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * What the chat keeps for one user in this process: conversations, contacts, black list, groups
 * and nick. Guarded by the EMChatManager instance.
 */
class ChatStore {

    final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    /** Conversations taken off the list with their messages kept; loadAllConversations brings them back. */
    final Map<String, EMConversation> unloaded = new HashMap<String, EMConversation>();
    final List<String> contacts = new ArrayList<String>();
    final List<String> blackList = new ArrayList<String>();
    final List<EMGroup> groups = new ArrayList<EMGroup>();
    String nick;
}
