/*
 * Refreshes chat views after a group change: it refreshes the conversation list only when
 * MainActivity shows page 0, and reloads the group list by rerunning onResume when GroupsActivity
 * is the top activity.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.hxchat.activity.GroupsActivity;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;

class RefreshConversationRunnable
  implements Runnable
{
  final MainActivity.GroupChangeListener listener;
  
  RefreshConversationRunnable(MainActivity.GroupChangeListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void run()
  {
    if (this.listener.mainActivity.currentPage == 0) {
      this.listener.mainActivity.messageFragment.newFragment.refresh();
    }
    if (ChatFileUtils.getTopActivity(this.listener.mainActivity).equals(GroupsActivity.class.getName())) {
      GroupsActivity.instance.onResume();
    }
  }
}
