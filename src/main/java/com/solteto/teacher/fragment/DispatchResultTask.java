package com.solteto.teacher.fragment;

/**
 * Carries a contact-sync result and posts ShowResultToastTask to the UI thread, which either
 * refreshes or toasts depending on success.
 */
class DispatchResultTask implements Runnable {
    final AddressFragment.ContactSyncListener owner;
    final boolean success;

    DispatchResultTask(AddressFragment.ContactSyncListener owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        owner.fragment.getActivity().runOnUiThread(new ShowResultToastTask(this));
    }
}
