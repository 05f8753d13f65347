package com.solteto.teacher.fragment.page;

import android.app.Activity;

/**
 * Run on a worker thread after the sub-topic pager gets its adapter: waits a moment for the pages
 * to be laid out, then moves the pager to the saved sub-topic on the UI thread (PageSwitchTask).
 */
class PageLoaderTask implements Runnable {

    private static final long LAYOUT_WAIT_MS = 200L;

    final QuestionInfoFragment fragment;
    final int position;

    PageLoaderTask(QuestionInfoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(LAYOUT_WAIT_MS);
        } catch (InterruptedException e) {
            // Keeps the interrupt status and skips the switch, so an interrupted wait leaves the
            // pager where it is.
            Thread.currentThread().interrupt();
            return;
        }
        // The activity is read after the wait, not in the constructor, so a fragment closed during
        // the wait is noticed.
        Activity activity = fragment.getActivity();
        // The fragment may have been closed meanwhile.
        if (activity != null) {
            activity.runOnUiThread(new PageSwitchTask(this));
        }
    }
}
