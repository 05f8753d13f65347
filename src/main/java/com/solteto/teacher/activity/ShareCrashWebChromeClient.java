/*
 * Chrome client for the WebView of ShareCrashActivity. It asks the user about each geolocation
 * request with a dialog, drives the activity's progress bar from load progress, loads new-window
 * requests into the same WebView, and turns JavaScript alerts into toasts.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShareCrashWebChromeClient
  extends WebChromeClient
{
  final ShareCrashActivity activity;

  ShareCrashWebChromeClient(ShareCrashActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  public void onGeolocationPermissionsHidePrompt()
  {
    super.onGeolocationPermissionsHidePrompt();
  }
  
  public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
  {
    // Final copies let the anonymous button listeners below capture the origin and callback.
    final String requestOrigin = origin;
    final GeolocationPermissions.Callback permissionCallback = callback;
    // The dialog cannot be cancelled, so the page gets its answer only through one of the two
    // buttons; the third invoke argument, false, means the choice is not retained for later
    // requests.
    new AlertDialog.Builder(this.activity)
      .setMessage(requestOrigin + " 想要获取你的位置信息，是否允许？")
      .setCancelable(false)
      .setPositiveButton("允许", new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          permissionCallback.invoke(requestOrigin, true, false);
          dialog.dismiss();
        }
      })
      .setNegativeButton("拒绝", new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          permissionCallback.invoke(requestOrigin, false, false);
          dialog.dismiss();
        }
      })
      .show();
    super.onGeolocationPermissionsShowPrompt(origin, callback);
  }
  
  /**
   * 100 hides the bar (View.GONE). Any lower value shows it (View.VISIBLE) with that
   * progress.
   */
  public void onProgressChanged(WebView view, int progress)
  {
    if (progress == 100) {
      this.activity.progressBar.setVisibility(View.GONE);
    } else {
      this.activity.progressBar.setVisibility(View.VISIBLE);
      this.activity.progressBar.setProgress(progress);
    }
  }
  
  public void onReceivedIcon(WebView view, Bitmap icon)
  {
    super.onReceivedIcon(view, icon);
  }
  
  /**
   * A request for a new window instead loads the requested URL into this same WebView.
   */
  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebViewChromeClient.loadInSameView(this.activity.webView, resultMsg);
        // Returning true tells the WebView that this client has handled the window request.
        return true;
    }
  /**
   * The alert text appears as a toast, and the JsResult is confirmed here.
   */
  public boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    this.activity.showToast(message);
    // A JsResult must be confirmed or cancelled before the page's script can continue; returning
    // true keeps the WebView from showing its own alert dialog.
    result.confirm();
    return true;
  }
}
