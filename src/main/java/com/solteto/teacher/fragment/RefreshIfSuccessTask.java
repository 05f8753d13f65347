/*
 * Refreshes the owning fragment only when the sync result it carries is true; a false result does
 * nothing and shows no message.
 */
package com.solteto.teacher.fragment;

class RefreshIfSuccessTask implements Runnable {
    final AddressFragment.ContactInfoSyncListener owner;
    final boolean success;

    RefreshIfSuccessTask(AddressFragment.ContactInfoSyncListener owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            owner.fragment.refresh();
        }
    }
}
