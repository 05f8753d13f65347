/*
 * Shows a web page named by intent extras in one of two web views, chosen by API level. KitKat and
 * later use the video-capable view with a fullscreen helper; older devices use a plain WebView,
 * where the inner chrome client swaps a video view into a frame layout. A "from" extra of
 * "saoyisao" turns on scan mode, which adds fullscreen video handling and a share button. Share
 * data from the intent adds a "shareOrg" JavaScript interface and the share title. The order of
 * steps in onCreate matters: scan mode's chrome client is set before loadUrlWithClients, which
 * adds its own title client only outside scan mode.
 */
package com.solteto.teacher.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.bean.AdsBean;
import com.solteto.teacher.job.JobConstants;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.WebJsBridge;
import com.solteto.teacher.view.FullscreenVideoHelper;
import com.solteto.teacher.view.VideoEnabledWebView;
import com.umeng.ShareLiveUtils;
import com.umeng.socialize.UMShareAPI;

/**
 * Implements OnClickListener only for the share button, the one id onClick handles.
 */
public class NetActivity extends BaseActivity implements View.OnClickListener {


	String url;
	/**
	 * Set in onCreate before any page loads; read by loadUrlWithClients and onBackPressed.
	 */
	boolean scanMode = false;
	private FullscreenVideoHelper fullscreenHelper;

	private RelativeLayout titleBar;
	private RelativeLayout highVersionContainer;
	private VideoEnabledWebView videoWebView;
	private WebView plainWebView;

	/**
	 * Assigned only on pre-KitKat devices in scan mode, the only case onBackPressed calls it.
	 */
	private WebChromeClient chromeClient = null;
	private WebChromeClient.CustomViewCallback customViewCallback = null;
	/**
	 * Non-null exactly while FullscreenChromeClient has a video view in place of plainWebView.
	 */
	private View customView = null;
	private FrameLayout videoContainer;
	private ImageView shareButton;
	/**
	 * Stays null when the "share_data" extra is absent; that null picks the fallback paths for the
	 * title and share.
	 */
	private AdsBean.ResultsEntity.JumpBannerEntity.ShareContentEntity shareContent;
	String shareId,shareText,shareDescription;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_net);

		titleBar = (RelativeLayout) findViewById(R.id.title_top_rl);
		videoWebView = (VideoEnabledWebView) findViewById(R.id.net_web);
		highVersionContainer = (RelativeLayout) findViewById(R.id.net_high_ver);
		videoContainer = (FrameLayout) findViewById(R.id.net_framelayout);
		plainWebView = (WebView) findViewById(R.id.net_webview);
		shareContent = (AdsBean.ResultsEntity.JumpBannerEntity.ShareContentEntity) getIntent().getSerializableExtra("share_data");

		// Only the configured view is made visible; the other stays in the layout but hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			configureWebView(videoWebView, true);
			highVersionContainer.setVisibility(View.VISIBLE);
			videoContainer.setVisibility(View.GONE);
		} else {
			configureWebView(plainWebView, false);
			highVersionContainer.setVisibility(View.GONE);
			videoContainer.setVisibility(View.VISIBLE);
		}

		View nonVideoLayout = findViewById(R.id.nonVideoLayout);
		ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
		// Inflated with no parent and handed to the fullscreen helper as its loading view.
		@SuppressLint("InflateParams") View loadingView = getLayoutInflater().inflate(android.R.layout.select_dialog_item, null);


		String title = getIntent().getStringExtra("title");
		if (title != null) {
			setTitle(title);

		} else {
			setTitle("");

		}
		if (getIntent().getStringExtra("from") != null) {
			if ("saoyisao".equals(getIntent().getStringExtra("from"))) {
				scanMode = true;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					setupFullscreen(nonVideoLayout, videoLayout, loadingView);
					videoWebView.setWebChromeClient(fullscreenHelper);
				} else {
					plainWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
					plainWebView.setHorizontalScrollBarEnabled(false);
					plainWebView.setVerticalScrollBarEnabled(false);
					// Adds a marker to the user agent, e.g. "... Safari/537.36" becomes "...
					// Safari/537.36 Rong/2.0".
					String UA = plainWebView.getSettings().getUserAgentString() + " Rong/2.0";
					plainWebView.getSettings().setUserAgentString(UA);
					plainWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
					chromeClient = new FullscreenChromeClient();
					plainWebView.setWebChromeClient(chromeClient);
				}

				shareButton = (ImageView) findViewById(R.id.net_share);
				shareButton.setVisibility(View.VISIBLE);
				shareButton.setOnClickListener(this);
			}
		}


		// Without a "url" extra nothing is loaded, and the url field stays null.
		if (getIntent().getStringExtra("url") != null) {
			this.url = getIntent().getStringExtra("url");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				loadUrlWithClients(url, videoWebView);
				if(shareContent != null){
					setTitle(shareContent.getShare_title());
					videoWebView.addJavascriptInterface(new WebJsBridge(shareContent, this), "shareOrg");
				}
			} else {
				loadUrlWithClients(url, plainWebView);
				if(shareContent != null){
					setTitle(shareContent.getShare_title());
					plainWebView.addJavascriptInterface(new WebJsBridge(shareContent, this), "shareOrg");
				}
			}
		}
		// An "id" extra starts an asynchronous share-value request keyed by that id.
		if(getIntent().getStringExtra("id")!=null){
			this.shareId = getIntent().getStringExtra("id");
			resetConfiguration();
		}
	}

	final void resetConfiguration() {
		TeacherApi.getWeikeShareValue(shareId, new WeikeCallback(this, this));
	}

	@Override
	public void onBackPressed() {
		// In pre-KitKat scan mode, Back first closes fullscreen video, and only a second press
		// leaves the activity.
		if (scanMode && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			if (customView == null)
				super.onBackPressed();
			else
				chromeClient.onHideCustomView();
		} else {
			super.onBackPressed();
		}

	}


	private class FileDownloadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

			// Downloads are not handled in the app; the address goes to whatever app handles
			// ACTION_VIEW.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			NetActivity.this.startActivity(intent);
		}
	}
	public class FullscreenChromeClient extends WebChromeClient {
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// A second video shown while one is already up is rejected at once through its own
			// callback.
			if (customView != null)
				callback.onCustomViewHidden();
			else {
				// plainWebView is taken out of videoContainer so the video view can take its
				// place; onHideCustomView puts it back.
				videoContainer.removeView(plainWebView);
				videoContainer.addView(view);
				customView = view;
				customViewCallback = callback;
				enterFullscreen();
			}
		}

		@Override
		public void onHideCustomView() {
			if (customView != null) {
				videoContainer.removeView(customView);
				customView = null;
				videoContainer.addView(plainWebView);
				customViewCallback.onCustomViewHidden();
				exitFullscreen();
			}
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			// Page console output goes to logcat under tag "ZR" as message, source and line.
			Log.d("ZR", consoleMessage.message() + " at " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber());

			return super.onConsoleMessage(consoleMessage);
		}
	}

	private void configureWebView(WebView webView, boolean highVersion) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setUseWideViewPort(true);
		// The newer view gets SINGLE_COLUMN layout and the older one NARROW_COLUMNS; the other
		// settings are the same for both.
		if (highVersion)
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		else
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setDownloadListener(new FileDownloadListener());
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setupFullscreen(View normalView, ViewGroup viewGroup, View loadingView) {
		fullscreenHelper = new FullscreenWebChromeClient(this, normalView, viewGroup, loadingView, videoWebView);
		fullscreenHelper.setOnToggledFullscreen(new FullscreenToggleListener(this));
	}

	private void enterFullscreen() {
		Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void exitFullscreen() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Fullscreen is cleared by editing the window attributes; the LAYOUT_NO_LIMITS flag is
		// cleared as well.
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	private void loadUrlWithClients(String url, WebView webview) {
		webview.loadUrl(url);
		// In scan mode the fullscreen chrome client set earlier is kept, so no title client
		// replaces it.
		if (!scanMode)
			webview.setWebChromeClient(new TitleWebChromeClient(this));
		webview.setWebViewClient(new PayWebViewClient(this, url, webview));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onResume() {
		super.onResume();
		// Both views are resumed and paused, the hidden one too.
		videoWebView.onResume();
		plainWebView.onResume();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onPause() {
		super.onPause();
		videoWebView.onPause();
		plainWebView.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.net_share:
				if(shareContent != null){
					// Masks characters 4 to 7 of the mobile number, e.g. "13812345678" gives
					// "138****5678"; the number needs at least seven characters or substring
					// throws.
					String phoneNumber = MyApplication.getInstance().getMyInfoDetail().getMobile();
					ShareLiveUtils.shareView(NetActivity.this, shareContent.getShare_url()+"?uid="+MyApplication.getInstance().getMyInfoDetail().getId()+"&mobile="+phoneNumber.replace(phoneNumber.substring(3,7),"****"), shareContent.getShare_text(), shareContent.getHead_img(),shareContent.getShare_title());
				}else {
					// Empty share text or description falls back to the fixed Chinese strings
					// below.
					String text = shareText;
					if(StringUtils.isEmpty(shareText)){
						text = "命题专家原手迹+原语音 解读2016高考真题，预测来年高考命题趋势，考高分，来晨光网校，点击观看";
					}
					String description = shareDescription;
					if(StringUtils.isEmpty(shareDescription)){
						description="来晨光网校，看高考命题专家解读2016高考真题！";
					}
					// Drops everything from the last "&isdzApp=1" on, e.g. "h/v?id=5&isdzApp=1" is
					// shared as "h/v?id=5".
					if (url.contains("&isdzApp=1")) {
						ShareLiveUtils.shareView2(NetActivity.this, url.substring(0, url.lastIndexOf("&isdzApp=1")), text
								, R.drawable.device, description);
					} else {
						ShareLiveUtils.shareView2(NetActivity.this, url, text
								, R.drawable.device, description);
					}

				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results to UMShareAPI so share flows started from onClick can finish.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// When the app is no longer in the foreground as this activity is destroyed,
		// OpenAnimationActivity is started.
		if (!ActivityUtils.isAppOnForeground(this)) {
			Intent intent = new Intent(this, OpenAnimationActivity.class);
			startActivity(intent);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only videoWebView's history is checked here.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && videoWebView.canGoBack()) {
			videoWebView.goBack(); // goBack()表示返回WebView的上一页面

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected boolean shouldShowTitleBar() {

		// When the page has history, this steps back one page and returns false instead of true.
		if (videoWebView.canGoBack()) {
			videoWebView.goBack(); // goBack()表示返回WebView的上一页面
			return false;
		}
		return true;
	}
	/** Whether a scanned address is on the app's own site, the only one that gets the login token. */
	public static boolean isOwnSite(String url) {
		// Compares hosts only, so scheme, port and path do not matter; a url with no host fails
		// the equals check.
		return Uri.parse(JobConstants.WEB_BASE_URL).getHost().equals(Uri.parse(url).getHost());
	}

	public static void showWeiKe(BaseActivity activity, String url) {
		Intent intent = new Intent(activity, NetActivity.class);
		intent.putExtra("from", "saoyisao");
		// Joins the token with '&' after any query already in url, e.g. "h/p?a=1" becomes
		// "h/p?a=1&token=<token>".
		intent.putExtra("url", url + "&token=" + MyApplication.getToken_2(activity));
		activity.startActivity(intent);
	}
}
