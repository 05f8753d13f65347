/*
 * Maps a BaseWebViewActivity's WebView events to native UI. JavaScript alerts and geolocation
 * requests become dialogs, and page titles and load progress update the activity's title and
 * progress bar. New-window requests load in the activity's own WebView. The alert dialog confirms
 * on dismiss, and the geolocation dialog answers its callback on allow, deny and cancel.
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
import android.webkit.WebViewClient;

class WebViewChromeClient extends WebChromeClient {
			private final BaseWebViewActivity activity;
			WebViewChromeClient(BaseWebViewActivity activity){
				this.activity=activity;
			}

			@Override
			public void onReceivedIcon(WebView view, Bitmap icon) {
				super.onReceivedIcon(view, icon);
			}

			@Override
			public void onGeolocationPermissionsHidePrompt() {
				super.onGeolocationPermissionsHidePrompt();
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.setMessage(message)
						.setPositiveButton("确定", new DismissOnClickListener(this))
						.create();
				// Confirming on dismiss covers both the OK button and a back-key cancel, since a
				// cancelled dialog is dismissed too; the page's alert call waits until then.
				alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						result.confirm();
					}
				});
				alertDialog.show();
				// Shows its own dialog and confirms the result when it is dismissed.
				return true;
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Titles beginning with "http" are skipped, so a page whose title is its address
				// keeps the previous activity title.
				if (!title.startsWith("http")) {
					activity.setTitle(title);
					
				}
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// At 100 the bar is hidden; any other value, such as 40, shows the bar at that
				// position.
				if (newProgress == 100) {
					// 网页加载完成
					activity.progressBar.setVisibility(View.GONE);
				} else {
					// 加载中
					activity.progressBar.setVisibility(View.VISIBLE);
					activity.progressBar.setProgress(newProgress);
				}

			}

			@Override
			public void onGeolocationPermissionsShowPrompt(final String origin,
					final GeolocationPermissions.Callback callback) {
				new AlertDialog.Builder(activity)
						.setMessage(origin + " 请求获取您的位置信息")
						.setPositiveButton("允许", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The third argument false means the choice is not retained, so
								// the page is asked again on a later request.
								callback.invoke(origin, true, false);
								dialog.dismiss();
							}
						})
						.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, false, false);
								dialog.dismiss();
							}
						})
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								// A back-key cancel counts as a refusal, so the callback is still
								// answered.
								callback.invoke(origin, false, false);
							}
						})
						.show();
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog,
					boolean isUserGesture, Message resultMsg) {
				// Opens the requested address in the same WebView instead of a new window.
				loadInSameView(activity.webView, resultMsg);
				// Returning true tells WebView that a window was supplied through resultMsg.
				return true;
			}

			/**
			 * Takes a new-window request with a bare WebView that hands its first address over to
			 * target, so the requested address loads there.
			 */
			static void loadInSameView(final WebView target, Message resultMsg) {
				WebView newView = new WebView(target.getContext());
				newView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView v, String str) {
						// The first address the page gives the new view is loaded in target
						// instead; returning true stops newView from loading it itself.
						target.loadUrl(str);
						return true;
					}
				});
				// resultMsg.obj carries the transport for a new-window request; the view must be
				// set on it before sendToTarget hands it back to WebView.
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(newView);
				resultMsg.sendToTarget();
			}
		}
