/*
 * JavaScript bridge between the question market web page and the app's basket of chosen questions.
 * The constructor restores the basket from the ACache entry shitilan and indexes its doc IDs in
 * basketIds. The page calls on_load_finshed to start loading, either questions by ID in Paper mode
 * or page 1 of the market, and then triggers later pages, adds, removes, collect actions and
 * detail views. Bridge methods run off the UI thread, so most hand their work to the WebView
 * through post, while the tasks and callbacks in this package read and update the fields here.
 */
package com.solteto.teacher.zujuan;

import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestBasketBridge {
  WebView webView;
  TextView countText;
  Context context;
  FilterBean filter;
  /**
   * loaded becomes true once on_load_finshed starts the first load; reloaded makes
   * MarketPageLoadClient request reloadPage() at most once.
   */
  boolean loaded = false;
  boolean reloaded = false;
  ACache cache;
  ProgressDialog progressDialog = null;
  /**
   * basket holds the chosen questions and is mirrored as JSON in the cache under shitilan;
   * basketIds maps each basket doc ID to itself for lookups; questions holds every question loaded
   * into the page.
   */
  List<QuestionItem> basket = new ArrayList<>();
  List<QuestionItem> questions = new ArrayList<>();
  Map<String, String> basketIds = new HashMap<>();
  /**
   * Collects the doc IDs of each loaded market page; has_new_batch clears it together with
   * questions.
   */
  ArrayList<String> loadedIds = new ArrayList<>();

  /**
   * MarketCallback sets reachedEnd when a page returns fewer than 5 questions, and loadingMore
   * then tells hide_load_more whether any questions are loaded. hasBasket reflects whether the
   * basket was non-empty at construction or at the last onResume.
   */
  boolean loadingMore;
  boolean reachedEnd;
  boolean hasBasket;
  
  /**
   * Returns the live basket list itself, so changes through it affect this bridge.
   */
  public List<QuestionItem> getList(){
    return basket;
  }

  public TestBasketBridge(Context context, WebView webView, TextView shiTiLanCountText, FilterBean filter) {
    this.context = context;
    this.webView = webView;
    this.countText = shiTiLanCountText;
    this.filter = filter;
    cache = ACache.get(context);
    // A missing entry leaves the basket empty and the count label untouched.
    String testBasket = cache.getAsString("shitilan");
    if (testBasket != null) {
      basket.clear();
      List<QuestionItem> objects = JsonUtils.getObjects(testBasket, QuestionItem.class);
      basket.addAll(objects);
      shiTiLanCountText.setText(basket.size() + "");
    }
    if(basket.size() == 0) {
      hasBasket = false;
    } else {
      hasBasket = true;
      for (QuestionItem item : basket) {
        basketIds.put(item.getOrigDocID(), item.getOrigDocID());
      }
    }
    webView.setWebViewClient(new MarketPageLoadClient(this));
  }

  @JavascriptInterface
  public void on_load_finshed() {
    // The loaded guard makes repeated calls from the page start loading only once.
    if (!loaded) {
      if (filter.getFilterType().equals(FilterBean.FilterByType.Paper)) {
        loadPaper();
      } else {
        loadQuestions("1");
      }
      loaded = true;
    }
  }

  @JavascriptInterface
  public void test(String who) {
    Toast.makeText(context, who, Toast.LENGTH_SHORT).show();
  }

  private long lastAddTime = 0;

  @JavascriptInterface
  public void add(String docID) {
    if(System.currentTimeMillis()-lastAddTime<1000){
    }
    lastAddTime =System.currentTimeMillis();
    // The task is posted to the WebView because bridge calls arrive off the UI thread and the task
    // updates views.
    webView.post(new AddToBasketTask(this, docID));
  }

  @JavascriptInterface
  public void remove(String docID) {
    if(System.currentTimeMillis()-lastAddTime<1000){
    }
    lastAddTime =System.currentTimeMillis();
    webView.post(new RemoveFromBasketTask(this, docID));
  }

  @JavascriptInterface
  public int getShiTiLanCount() {
    return basket.size();
  }

  @JavascriptInterface
  public void load_one_page(String pageNum) {
    webView.post(new LoadMoreTask(this, pageNum));
  }

  private long lastCollectTime = 0;

  @JavascriptInterface
  public void shouchang(String args) {
    // args is split on underscores into cts. A call within 1000 ms of the last collect or cancel
    // is dropped, since both share lastCollectTime.
    final String[] cts = args.split("_");
    if (System.currentTimeMillis() - lastCollectTime < 1000) {
      return;
    }
    lastCollectTime = System.currentTimeMillis();
    webView.post(new MarketCollectTask(this, cts));
  }

  @JavascriptInterface
  public void cancel_shouchang(String args) {

    if (System.currentTimeMillis() - lastCollectTime < 1000) {
      return;
    }
    lastCollectTime = System.currentTimeMillis();
    // Unlike shouchang, this sends the request directly from the bridge call instead of posting a
    // task; MarketCancelCollectCallback handles the reply.
    final String cts[] = args.split("_");
    String origDocID = cts[0];
    QuestionApi.CancelCollection(origDocID, new MarketCancelCollectCallback(this, cts));
  }

  @JavascriptInterface
  public void show_detail(String origDocID) {
    webView.post(new MarketShowDetailTask(this, origDocID));
  }

  /**
   * Appends in the given order without checking for doc IDs already present.
   */
  public void addAllQuestionList(List<QuestionItem> results) {
    questions.addAll(results);
  }

  /**
   * The loading dialog is created only when nothing is loaded yet, and MarketCallback or
   * MarketCollectCallback closes it.
   */
  final void loadQuestions(String pageIndex) {
    if (questions.size() == 0) {
      progressDialog = DialogUtils.showLoading(context, "\u6b63\u5728\u52a0\u8f7d\u6570\u636e\u8bf7\u7a0d\u540e...");
    }
    QuestionApi.getQustionMarket(filter, pageIndex, new MarketCallback(this));
  }

  private void loadPaper() {
    // Uses a local dialog rather than the progressDialog field; QuestionsByIdsCallback and
    // QuestionsCollectCallback close it.
    final ProgressDialog progressDialog = DialogUtils.showLoading(context, "\u6b63\u5728\u52a0\u8f7d\u6570\u636e\u8bf7\u7a0d\u540e...");
    PaperApi.getQusestionsByIds(filter.getTestIDs(), new QuestionsByIdsCallback(this, progressDialog));
  }

  private boolean loadable = true;
  private boolean busy;

  public void onResume() {
    // Runs only once questions are loaded. It re-reads the basket from shitilan, resets every
    // loaded question's in-basket flag to 0 or 1 from it, and redraws the whole list with
    // clear_and_show_one_page.
    if (webView != null && questions.size() != 0) {
      String testBasket = cache.getAsString("shitilan");
      basket.clear();
      if (testBasket != null) {
        List<QuestionItem> objects = JsonUtils.getObjects(testBasket, QuestionItem.class);
        basket.addAll(objects);
      }
      countText.setText(basket.size() + "");
      if(basket.size() == 0) {
        hasBasket = false;
      } else {
        hasBasket = true;
        basketIds.clear();
        for(QuestionItem item : basket) {
          basketIds.put(item.getOrigDocID(), item.getOrigDocID());
        }
      }
      if (!hasBasket) {
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).setInShiTiLan(0);
        }
        webView.loadUrl("javascript:clear_and_show_one_page(" + JSON.toJSONString(questions) + ")");
      } else {
        for (int i = 0; i < questions.size(); i++) {
          QuestionItem item = questions.get(i);
          if (basketIds.containsKey(item.getOrigDocID())) {
            item.setInShiTiLan(1);
          } else {
            item.setInShiTiLan(0);
          }
        }
        webView.loadUrl("javascript:clear_and_show_one_page(" + JSON.toJSONString(questions) + ")");
      }
    }
  }

  /**
   * Empties the loaded questions and their IDs so the next load starts a fresh list; the basket is
   * kept.
   */
  public void has_new_batch(){
    questions.clear();
    loadedIds.clear();
  }
}
