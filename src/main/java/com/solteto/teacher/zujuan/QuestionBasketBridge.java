/*
 * Object exposed to the WebView's JavaScript that keeps the teacher's collected questions and a
 * question basket in step between the page and native code. It holds the state that the tasks and
 * callbacks in this package share: the loaded list allQuestions, the basket list and its ID map,
 * paging flags and the loading dialog. Normal loading runs fetchQuestions, then
 * LoadQuestionsCallback, then CollectStatusCallback. Refreshes run fetchQuestionsWithDialog, then
 * LoadPageCallback, then LoadPageStatusCallback. The basket is persisted as JSON in ACache under
 * "shitilan".
 */
package com.solteto.teacher.zujuan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.zujuan.QuestionListJson;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionBasketBridge {
	Context context;
	WebView webView;
	TextView countView;
	String subjectName;
	ACache preferences;
	/**
	 * Set at construction and in onResume from whether the basket has items; only when it is true
	 * do the status callbacks mark basket members.
	 */
	boolean basketNotEmpty;
	/**
	 * Set once the page reports on_load_finshed. PageLoadClient checks it together with
	 * reloadDone.
	 */
	boolean pageLoaded = false;
	boolean reloadDone = false;
	/**
	 * Next page to request, recomputed as allQuestions.size() / 5 + 1.
	 */
	int pageNo = 1;
	private String subjectId = "";
	ProgressDialog loadingDialog = null;
	List<QuestionListJson.QuestionItem> basketQuestions = new ArrayList<QuestionListJson.QuestionItem>();
	List<QuestionListJson.QuestionItem> allQuestions = new ArrayList<QuestionListJson.QuestionItem>();
	/**
	 * Read by ShowDetailTask as the fallback source when an ID is absent from allQuestions.
	 */
	List<QuestionListJson.QuestionItem> droppedQuestions = new ArrayList<QuestionListJson.QuestionItem>();
	/**
	 * Used as a set of basket origDocIDs, with key equal to value, for fast membership checks.
	 */
	Map<String, String> basketIds = new HashMap<String, String>();
	/**
	 * Set by the load callbacks after a page of fewer than 5 items; once it is true, onResume
	 * skips the refresh.
	 */
	boolean noMoreData = false;
	/**
	 * While set, ReloadPageTask and onResume reload through fetchQuestionsWithDialog.
	 * LoadPageStatusCallback and change_subject clear it.
	 */
	boolean needsRefresh = false;

	public List<QuestionListJson.QuestionItem> getList() {
		return basketQuestions;
	}

	public QuestionBasketBridge(Context context, WebView webView,
			TextView countView, String subjectId, String subjectName) {
		this.context = context;
		this.webView = webView;
		this.countView = countView;
		this.subjectId = subjectId;
		this.subjectName = subjectName;
		preferences = ACache.get(context);
		// A missing cache entry leaves the basket empty and the count view untouched.
		String questionBasketString = preferences.getAsString("shitilan");
		if (questionBasketString != null) {
			basketQuestions.clear();
			List<QuestionListJson.QuestionItem> tempQuestions = JsonUtils
					.getObjects(questionBasketString,
							QuestionListJson.QuestionItem.class);
			basketQuestions.addAll(tempQuestions);
			countView.setText("" + basketQuestions.size());
		}
		if (basketQuestions.size() == 0) {
			basketNotEmpty = false;
		} else {
			basketNotEmpty = true;
			for (QuestionListJson.QuestionItem tempQuestion : basketQuestions) {
				basketIds.put(tempQuestion.getOrigDocID(),
						tempQuestion.getOrigDocID());
			}
		}
		// Installed here so that the first page finish can trigger reloadPage.
		webView.setWebViewClient(new PageLoadClient(this));
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public void test(String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public void add(final String origDocId) {
		// JavaScript interface calls arrive off the main thread, so list and view work is posted
		// to the WebView's UI thread.
		webView.post(new AddQuestionTask(this, origDocId));
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public void remove(final String origDocId) {
		webView.post(new RemoveQuestionTask(this, origDocId));
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public void load_one_page(int num) {
		pageNo = num;
		// The page is derived from the loaded count: 12 loaded items gives 12 / 5 + 1 = 3.
		pageNo = allQuestions.size() / 5 + 1;
		webView.post(new ReloadPageTask(this));
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public int getShiTiLanCount() {
		return basketQuestions.size();
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public void shouchang(final String id) {
		// CollectTask reads parts 0 and 2, so the ID must split into at least three
		// underscore-separated parts.
		final String[] ids = id.split("_");
		webView.post(new CollectTask(this, ids));
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public void cancel_shouchang(final String id) {
		final String ids[] = id.split("_");
		// Only the first underscore-separated part goes to the cancel request; the callback
		// receives all parts.
		QuestionApi.CancelCollection(ids[0], new CancelCollectCallback(this,
				ids));
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public void show_detail(final String id) {
		webView.post(new ShowDetailTask(this, id));
	}

	public void addAllQuestionList(List<QuestionListJson.QuestionItem> questions) {
		allQuestions.addAll(questions);
	}

	public void change_subject(String subjectId, String subjectName) {
		if (!this.subjectId.equals(subjectId)) {// 如果不是同一个科目
			noMoreData = false;
			needsRefresh = false;
			// Switching subject empties the persisted and in-memory basket and the loaded list. It
			// clears the page through its clear script and then loads page 1 afresh.
			preferences.remove("shitilan");
			basketQuestions.clear();
			countView.setText("0");
			this.subjectId = subjectId;
			this.subjectName = subjectName;
			webView.loadUrl("javascript:clear()");
			allQuestions.clear();
			fetchQuestions("1");
		}
	}

	@SuppressWarnings("unused")
	@JavascriptInterface
	public void on_load_finshed() {
		// This guard makes repeated load notifications from the page fetch the first page only
		// once.
		if (!pageLoaded) {
			fetchQuestions("1");
			pageLoaded = true;
		}
	}

	void loadPage(int pageNo) {
		fetchQuestions(String.valueOf(pageNo));
	}

	private void fetchQuestions(String pageNum) {
		// No request starts once the hosting activity is finishing.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		// Only page 1 shows the loading dialog, which the callbacks dismiss; later pages load
		// without one.
		if ("1".equals(pageNum)) {
			loadingDialog = DialogUtils.showLoading(context, "正在加载数据...");
		}
		QuestionApi.GetCollectionQuestionList(subjectId, pageNum,
				new LoadQuestionsCallback(this, pageNum));
	}

	final void fetchQuestionsWithDialog(int pageNo) {
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		if (pageNo == 1) {
			loadingDialog = DialogUtils.showLoading(context, "正在加载数据...");
		}
		QuestionApi.GetCollectionQuestionList(subjectId, "" + pageNo,
				new LoadPageCallback(this, pageNo));
	}

	public void onResume() {
		// With nothing loaded yet there is nothing to resync; the first load comes from
		// on_load_finshed.
		if (allQuestions.size() == 0) {
			return;
		}

		// The basket may have changed on another screen. It is reloaded from the cache, and every
		// loaded item's inShiTiLan flag is rewritten to match.
		String questionBasketString = preferences.getAsString("shitilan");
		basketQuestions.clear();
		if (questionBasketString != null) {
			List<QuestionListJson.QuestionItem> tempQuestions = JsonUtils
					.getObjects(questionBasketString,
							QuestionListJson.QuestionItem.class);
			basketQuestions.addAll(tempQuestions);
		}
		countView.setText("" + basketQuestions.size());
		if (basketQuestions.size() == 0) {
			basketNotEmpty = false;
		} else {
			basketNotEmpty = true;
			basketIds.clear();
			for (QuestionListJson.QuestionItem tempQuestion : basketQuestions) {
				basketIds.put(tempQuestion.getOrigDocID(),
						tempQuestion.getOrigDocID());
			}
		}

		if (!basketNotEmpty) {
			for (int i = 0; i < allQuestions.size(); i++) {
				QuestionListJson.QuestionItem currentQuestion = allQuestions
						.get(i);
				currentQuestion.setInShiTiLan(0);
			}
		} else {
			for (int i = 0; i < allQuestions.size(); i++) {
				QuestionListJson.QuestionItem currentQuestion = allQuestions
						.get(i);
				if (basketIds.containsKey(currentQuestion.getOrigDocID())) {
					currentQuestion.setInShiTiLan(1);
				} else {
					currentQuestion.setInShiTiLan(0);
				}
			}
		}

		if (needsRefresh && !noMoreData) {// 如果收藏列表中数据有修改，则需要重新加载页面数据
			// For example, 7 loaded items gives page 7 / 5 + 1 = 2.
			pageNo = allQuestions.size() / 5 + 1;
			fetchQuestionsWithDialog(pageNo);
			return;
		}
		// Otherwise the list already loaded is redrawn with the current page number.
		webView.loadUrl("javascript:clear_and_show_one_page("
				+ JSON.toJSONString(allQuestions) + "," + pageNo + ")");
	}
}
