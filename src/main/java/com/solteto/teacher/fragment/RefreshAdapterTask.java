/*
 * Reloads the fragment's contacts first and then notifies the adapter, so the redraw uses the
 * reloaded data.
 */
package com.solteto.teacher.fragment;

class RefreshAdapterTask implements Runnable {
    final AddressFragment fragment;

    RefreshAdapterTask(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadContacts();
        fragment.adapter.notifyDataSetChanged();
    }
}
