/*
 * Bridges the question basket between Java and a WebView page. The constructor loads the cached
 * basket JSON into shiTiLanList and installs PageFinishedClient. Methods called from page script
 * run off the UI thread, so work touching the WebView or starting activities is posted to it. The
 * pageShown and reloaded flags, shared with the posted runnables and the client, make the first
 * page be shown once and reloaded at most once.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShiTiLanBridge {
	Context context;
	WebView webView;
	List<QuestionItem> shiTiLanList = new ArrayList<QuestionItem>();
	/**
	 * Holds the cached JSON as read at construction; del and clear_shi_ti_lan change the list but
	 * not this string.
	 */
	String shiTiLanJson;
	ACache cache;
	boolean pageShown = false;
	boolean reloaded = false;

	public ShiTiLanBridge(Context context, WebView webView) {
		this.context = context;
		this.webView = webView;
		webView.requestFocus(View.FOCUS_DOWN);
		cache = ACache.get(context);
		// A null result means nothing is cached, and the list then starts empty.
		shiTiLanJson = ACache.get(context).getAsString(ZuJuanConstants.SHITI_LAN_KEY);
		if (shiTiLanJson != null) {
			List<QuestionItem> list = JsonUtils.getObjects(shiTiLanJson, QuestionItem.class);
			shiTiLanList.addAll(list);
		}
		// Installed after the list is loaded, so a finished page can already rely on the bridge's
		// state.
		webView.setWebViewClient(new PageFinishedClient(this));
	}

	@JavascriptInterface
	public void on_load_finshed() {
		// Once the first page has been shown, further load notifications from the page are
		// ignored.
		if (!pageShown) {
			webView.post(new ShowFirstPageRunnable(this));
		}
	}

	@JavascriptInterface
	public void test(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	@JavascriptInterface
	public void showShiTiLan() {
		webView.post(new EmptyRunnable(this));
	}

	@JavascriptInterface
	public void del(String id) {
		QuestionItem item = new QuestionItem();
		item.setOrigDocID(id);
		// Removal goes through a probe item carrying only the id, so matching depends on how
		// QuestionItem defines equality.
		shiTiLanList.remove(item);
		// The cache is rewritten after each delete so a later construction starts from the reduced
		// list.
		cache.put(ZuJuanConstants.SHITI_LAN_KEY, JSON.toJSONString(shiTiLanList));
	}

	@JavascriptInterface
	public void show_detail(String id) {
		webView.post(new ShowDetailRunnable(this, id));
	}

	public List<QuestionItem> getList() {
		return shiTiLanList;
	}

	/**
	 * Called from Java, not from the page; it clears memory and the page, while
	 * ClearShiTiLanListener removes the cached copy.
	 */
	public void clear_shi_ti_lan() {
		shiTiLanList.clear();
		webView.loadUrl("javascript:clear_shi_ti_lan()");
	}
}
