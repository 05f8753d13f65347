/*
 * When run, moves the fragment's sub-topic pager to the position stored in the given
 * PageLoaderTask.
 */
package com.solteto.teacher.fragment.page;

class PageSwitchTask implements Runnable {
    final PageLoaderTask holder;

    PageSwitchTask(PageLoaderTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.subTopicPager
                .setCurrentItem(holder.position);
    }
}
