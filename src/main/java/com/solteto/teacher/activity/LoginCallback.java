/*
 * Handles the login response: it stores the avatar, token, profile JSON, pay password and school
 * name, copies three result fields into static MyApplication fields, then reconciles the chat
 * session. Chat signed in as another user is logged out through ChatLogoutCallback, which later
 * completes login via ChatLoginRunnable; the same user goes straight to MainActivity; otherwise
 * onLoginSucceeded runs at once.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.model.json.JsonUser;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.JsonUtils;

class LoginCallback
  extends ResponseCallback
{
  final UserLoginActivity activity;
  final ProgressDialog dialog;

  LoginCallback(UserLoginActivity activity, Context context, ProgressDialog dialog)
  {
    super(context);
    this.activity = activity;
    this.dialog = dialog;
  }
  
  public void onFailure(int code)
  {
    // The base handler runs first; the dialog is closed afterwards so a failure leaves no spinner.
    super.onFailure(code);
    if (this.activity != null) {
      this.dialog.dismiss();
    }
  }
  
  public void onSuccess(String response)
  {
    JsonUser jsonUser = JsonUtils.getObject(response, JsonUser.class);
    LogUtils.e("ykl", "登录数据:" + response);
    // A null picture is stored as an empty "headpic" value, so the key holds a string after every
    // successful login.
    if (jsonUser.getResults().getPic() != null) {
      PreferenceHelper.setData(this.activity, "headpic", jsonUser.getResults().getPic());
    } else {
      PreferenceHelper.setData(this.activity, "headpic", "");
    }
    MyApplication.getInstance().setCurrentUsername(this.activity.username);
    MyApplication.tabIndex = jsonUser.getResults().getSign_status();
    MyApplication.imageWidth = jsonUser.getResults().getIs_coach();
    MyApplication.imageHeight = jsonUser.getResults().getClass_request_nums();
    if (this.activity != null)
    {
      MyApplication.setToken(this.activity, jsonUser.getResults().getToken());
      PreferenceHelper.setUser(this.activity, JSON.toJSONString(jsonUser.getResults()));
    }
    String unitName = jsonUser.getResults().getUnit_t();
    // Cleared first and set only when non-empty, so a pay password from an earlier login does not
    // carry over.
    MyApplication.getInstance().setPay_pass(null);
    if ((jsonUser.getResults().getPay_pass() != null) && (!jsonUser.getResults().getPay_pass().isEmpty())) {
      MyApplication.getInstance().setPay_pass(jsonUser.getResults().getPay_pass());
    }
    // Same pattern for the cached school name: removed, then written back only when unit_t is
    // non-empty.
    ACache.get(this.activity).remove("schoolName");
    if ((unitName != null) && (!unitName.isEmpty())) {
      ACache.get(this.activity).put("schoolName", unitName);
    }
    if (ChatHelper.getInstance().isLogined())
    {
      // Compared with the user name in MyApplication, which EaseMobLoginCallback sets after a
      // successful chat login.
      if (!jsonUser.getResults().getUsername().equals(MyApplication.getInstance().getUserName()))
      {
        MyApplication.getInstance().logout(true, new ChatLogoutCallback(this, jsonUser));
      }
      else
      {
        if ((this.activity != null) && (this.dialog != null) && (this.dialog.isShowing())) {
          this.dialog.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
      }
    }
    else
    {
      this.activity.onLoginSucceeded(jsonUser, this.dialog);
    }
  }
}
