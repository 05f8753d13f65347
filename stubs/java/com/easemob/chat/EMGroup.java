/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/** A chat group: its id, name and members. */
public class EMGroup {

    private final String groupId;
    final String groupName;
    final List<String> members = new ArrayList<String>();

    EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }
}
