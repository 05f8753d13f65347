/*
 * Runnable that keeps a contacts load callback reference and does no work when run.
 */
package com.solteto.teacher.fragment;

class EmptyRunnable implements Runnable {

    final ContactsLoadCallback contactFragment;

    EmptyRunnable(ContactsLoadCallback contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void run() {

    }

}
