/*
 * Updates the unread label first, then refreshes the conversation list when page 0 is shown. It
 * also reruns GroupsActivity.onResume through its static instance when that activity is on top,
 * the same steps as RefreshUnreadLabelRunnable.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.hxchat.activity.GroupsActivity;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;

class RefreshTopGroupsRunnable
  implements Runnable
{
  final MainActivity.GroupChangeListener listener;
  
  RefreshTopGroupsRunnable(MainActivity.GroupChangeListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void run()
  {
    this.listener.mainActivity.updateUnreadLabel();
    if (this.listener.mainActivity.currentPage == 0) {
      this.listener.mainActivity.messageFragment.newFragment.refresh();
    }
    if (ChatFileUtils.getTopActivity(this.listener.mainActivity).equals(GroupsActivity.class.getName())) {
      GroupsActivity.instance.onResume();
    }
  }
}
