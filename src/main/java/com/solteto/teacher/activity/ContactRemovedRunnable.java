/*
 * Runs for MainActivity after contacts are removed: it closes an open chat with a removed contact,
 * then refreshes the unread label and whichever of the two message lists exist.
 */
package com.solteto.teacher.activity;

import android.widget.Toast;

import com.solteto.teacher.hxchat.activity.ChatActivity;
import com.solteto.teacher.school.R;

import java.util.List;

class ContactRemovedRunnable
  implements Runnable
{
  final MainActivity.ContactListener listener;
  final List removedNames;
  
  ContactRemovedRunnable(MainActivity.ContactListener listener, List removedNames)
  {
    this.listener = listener;
    this.removedNames = removedNames;
  }
  
  @Override
  public void run()
  {
    String str = this.listener.mainActivity.getResources().getString(R.string.have_you_removed);
    // activityInstance is null when no chat is open; only a chat whose partner name is in
    // removedNames gets the toast and is finished.
    if ((ChatActivity.activityInstance != null) && (this.removedNames.contains(ChatActivity.activityInstance.getToChatUsername())))
    {
      Toast.makeText(this.listener.mainActivity, ChatActivity.activityInstance.getToChatUsername() + str, Toast.LENGTH_LONG).show();
      ChatActivity.activityInstance.finish();
    }
    this.listener.mainActivity.updateUnreadLabel();
    if (this.listener.mainActivity.messageFragment.addressFragment != null) {
      this.listener.mainActivity.messageFragment.addressFragment.refresh();
    }
    if (this.listener.mainActivity.messageFragment.newFragment != null) {
      this.listener.mainActivity.messageFragment.newFragment.refresh();
    }
  }
}
