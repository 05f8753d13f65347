/*
 * Back handler for the share page: it steps back through the WebView's history while there is any,
 * and finishes the activity once none is left.
 */
package com.solteto.teacher.activity;

import android.view.View;

class WebBackClickListener
  implements View.OnClickListener
{
  final ShareCrashActivity activity;

  WebBackClickListener(ShareCrashActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (this.activity.webView.canGoBack()) {
      this.activity.webView.goBack();
    } else {
      this.activity.finish();
    }
  }
}
