// Stands in for the Umeng share SDK class com.umeng.socialize.weixin.view.WXCallbackActivity, the
// screen WeChat returns to after a share. A plain stand-in: no share is ever started, so it has
// nothing to hand on and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
