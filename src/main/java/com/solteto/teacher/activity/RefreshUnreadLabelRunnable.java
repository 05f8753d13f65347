/*
 * After a group change, it recounts the unread label and refreshes the conversation list if
 * MainActivity is on page 0. A GroupsActivity on top is made to reload by calling its onResume
 * through the static instance.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.hxchat.activity.GroupsActivity;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;

class RefreshUnreadLabelRunnable
  implements Runnable
{
  final MainActivity.GroupChangeListener listener;
  
  RefreshUnreadLabelRunnable(MainActivity.GroupChangeListener listener)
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
