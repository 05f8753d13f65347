/*
 * Replaces the fragment's blacklist usernames with the chat SDK's current list, then calls the
 * fragment's refresh on the same thread.
 */
package com.solteto.teacher.fragment;

import com.easemob.chat.EMContactManager;

class LoadBlacklistTask implements Runnable {
    final AddressFragment.BlackListSyncListener owner;

    LoadBlacklistTask(AddressFragment.BlackListSyncListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.blackListUsernames = EMContactManager
                .getInstance().getBlackListUsernames();
        owner.fragment.refresh();
    }
}
