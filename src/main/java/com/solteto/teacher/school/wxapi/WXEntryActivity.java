package com.solteto.teacher.school.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享接收界面
 *
 */
public class WXEntryActivity extends WXCallbackActivity{

	
}
