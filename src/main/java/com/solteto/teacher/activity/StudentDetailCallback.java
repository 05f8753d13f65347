/*
 * Fills StudentDetailsActivity from the student detail response. Every value comes from the first
 * MyInfoDetail in the results; user_code and mobile are kept on the activity as userId and
 * username, and the avatar, name, user code, address and school views are set, each text with a
 * fallback when empty.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.JsonMyInfoDetail;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class StudentDetailCallback
  extends ResponseCallback
{
  final StudentDetailsActivity activity;

  StudentDetailCallback(StudentDetailsActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }
  
  public void onSuccess(String response)
  {
    JsonMyInfoDetail infoDetail = JsonUtils.getObject(response, JsonMyInfoDetail.class);
    String address = ((MyInfoDetail)infoDetail.getResults().get(0)).getAddress();
    String pic = ((MyInfoDetail)infoDetail.getResults().get(0)).getPic();
    String school = ((MyInfoDetail)infoDetail.getResults().get(0)).getSchool_s();
    String fullName = ((MyInfoDetail)infoDetail.getResults().get(0)).getFull_name();
    this.activity.userId = ((MyInfoDetail)infoDetail.getResults().get(0)).getUser_code();
    this.activity.username = ((MyInfoDetail)infoDetail.getResults().get(0)).getMobile();
    // An avatar is loaded only for a non-empty value other than "0"; null, "" or "0" show the
    // default avatar drawable.
    if ((pic != null) && (!pic.isEmpty()) && (!"0".equals(pic))) {
      ImageLoader.getInstance().displayImage(pic, this.activity.iconImageView, CommonConfig.roundAvatarOptions);
    } else {
      this.activity.iconImageView.setImageResource(R.drawable.default_avatar_shadow);
    }
    // A missing name shows "匿名"; a missing address or school shows its own not-entered message.
    if ((fullName != null) && (!fullName.isEmpty())) {
      this.activity.titleTextView.setText(fullName);
    } else {
      this.activity.titleTextView.setText("匿名");
    }
    // The code view shows userId as received, with no fallback.
    this.activity.userCodeTextView.setText(this.activity.userId);
    if ((address != null) && (!address.isEmpty())) {
      this.activity.addressTextView.setText(address);
    } else {
      this.activity.addressTextView.setText("该用户未输入地址");
    }
    if ((school != null) && (!school.isEmpty())) {
      this.activity.schoolTextView.setText(school);
    } else {
      this.activity.schoolTextView.setText("该用户未输入学校");
    }
  }
}
