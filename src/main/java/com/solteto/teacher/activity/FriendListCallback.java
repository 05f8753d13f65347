/*
 * Matches chat user codes against the friend list the server returns and turns each match into a
 * User. The parsed list first replaces mainActivity.friendList. Each match gets a header set,
 * except for one fixed user code. A match is saved through contactDao only when friendCache does
 * not hold its code yet, and it is always put into pendingFriends. After both loops,
 * pendingFriends is merged into friendCache, so a code saved here counts as known on the next
 * response. On failure only the address list is refreshed.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.model.json.JsonMyFriendDetail;
import com.solteto.teacher.model.json.bean.MyFriendDetail;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

import java.util.List;
import java.util.Map;

class FriendListCallback
  extends ResponseCallback
{
  final MainActivity.ContactListener listener;
  final List userCodes;
  /**
   * Codes already known; a match whose code is found here is not saved to contactDao again.
   */
  final Map friendCache;
  /**
   * Collects the User built for each matched code; all its entries, including any the caller put
   * in, are copied into friendCache at the end.
   */
  final Map pendingFriends;
  
  FriendListCallback(MainActivity.ContactListener listener, Context context, List userCodes, Map friendCache, Map pendingFriends)
  {
    super(context);
    this.listener = listener;
    this.userCodes = userCodes;
    this.friendCache = friendCache;
    this.pendingFriends = pendingFriends;
  }
  
  @Override
  public void onFailure(int exceptionCode)
  {
    super.onFailure(exceptionCode);
    if (this.listener.mainActivity.messageFragment.addressFragment != null) {
      this.listener.mainActivity.messageFragment.addressFragment.refresh();
    }
  }
  
  @Override
  public void onSuccess(String responseStr)
  {
    LogUtils.e("ykl", "本地服务好友列表：" + responseStr);
    JsonMyFriendDetail friendDetail = JsonUtils.getObject(responseStr, JsonMyFriendDetail.class);
    this.listener.mainActivity.friendList = friendDetail.getResults().getDetail();
    // Nested scan over userCodes and the friend list: codes [a, b] against entries for b and c
    // yield one User, for b.
    for (int i = 0; i < this.userCodes.size(); i++)
    {
      for (int j = 0; j < this.listener.mainActivity.friendList.size(); j++)
      {
        if (((String)this.userCodes.get(i)).equals(((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getUser_code()))
        {
          LogUtils.e("ykl", "环信的ID" + ((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getUser_code() + "-------" + (String)this.userCodes.get(i));
          User user = new User();
          user.setUsername(((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getUser_code());
          user.setAvatar(((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getPicture());
          user.setNick(((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getNickname());
          user.setId(((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getId());
          user.setFriend_id(((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getFriend_id());
          user.setFull_name(((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getFull_name());
          user.setNoteName(((MyFriendDetail.FriendDetail)this.listener.mainActivity.friendList.get(j)).getNote_name());
          if (!user.getUsername().equals("1000000690")) {
            MainActivity.setUserHearder((String)this.userCodes.get(i), user);
          }
          // friendCache is only updated after both loops, so a code that appears twice in one
          // friend list is saved twice.
          if (!this.friendCache.containsKey(this.userCodes.get(i)))
          {
            this.listener.mainActivity.contactDao.saveContact(user);
            if (this.listener.mainActivity.messageFragment.addressFragment != null) {
              this.listener.mainActivity.messageFragment.addressFragment.refresh();
            }
          }
          // A later match for the same code replaces the earlier User in pendingFriends.
          this.pendingFriends.put(this.userCodes.get(i), user);
        }
      }
    }
    this.friendCache.putAll(this.pendingFriends);
  }
}
