/*
 * Runs the same three refresh steps as the other group runnables: unread label, page 0
 * conversation list and top GroupsActivity. It catches any exception and logs its message instead
 * of letting it reach the caller.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.hxchat.activity.GroupsActivity;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.easemob.util.EMLog;

class SafeRefreshRunnable
  implements Runnable
{
  final MainActivity.GroupChangeListener listener;
  
  SafeRefreshRunnable(MainActivity.GroupChangeListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.listener.mainActivity.updateUnreadLabel();
      if (this.listener.mainActivity.currentPage == 0) {
        this.listener.mainActivity.messageFragment.newFragment.refresh();
      }
      if (ChatFileUtils.getTopActivity(this.listener.mainActivity).equals(GroupsActivity.class.getName())) {
        GroupsActivity.instance.onResume();
      }
      return;
    }
    catch (Exception e) {
      EMLog.e("MainActivity", "refresh exception " + e.getMessage());
    }
  }
}
