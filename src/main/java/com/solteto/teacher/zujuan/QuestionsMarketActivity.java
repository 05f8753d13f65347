/*
 * Hosts a web page from app assets for picking questions, with a JavaScript bridge registered as
 * "zujuan" and native title, collection and basket views. The FilterBean from the launching intent
 * chooses the page. A paper filter loads one page and titles the screen with the paper name; any
 * other filter type loads the chapter page and makes the title a refresh control. The bridge
 * receives the web view, the basket view and the filter.
 */
package com.solteto.teacher.zujuan;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.commom.view.DTextView;
import com.solteto.teacher.school.R;

public class QuestionsMarketActivity extends BaseActivity {

    public static final String EXTRA_FILTER_BEAN = "FilterBeanStr";

    WebView webView;
    TestBasketBridge jsBridge;

    String cachedText = "";
    private FilterBean filterBean;

    private TextView titleTv, collectionTv;
    DTextView trialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_questions_market);

        titleTv = (TextView) findViewById(R.id.title_content_tv);
        trialView = (DTextView) findViewById(R.id.shi_tilan_rl);
        collectionTv = (TextView) findViewById(R.id.collection_tv);

        collectionTv.setOnClickListener(new OpenCollectionListener(this));
        trialView.setOnMyClickListenser(new ShoppingCartClickListener(this));

        // The launching intent must carry a FilterBean under EXTRA_FILTER_BEAN, because
        // getFilterType is called on it right below.
        filterBean = (FilterBean) getIntent().getSerializableExtra(EXTRA_FILTER_BEAN);

        webView = (WebView) findViewById(R.id.web_engine);
        webView.getSettings().setJavaScriptEnabled(true);
        if (filterBean.getFilterType().equals(FilterBean.FilterByType.Paper)) {
            setTitle(filterBean.getPaperName());
            webView.loadUrl("file:///android_asset/zujuan/marker_zujuan.html");
        } else {
            webView.loadUrl("file:///android_asset/zujuan/mark_zujuan_by_chapter.html");
            setTitle("换一批");
            // Of the two branches, only the chapter branch attaches a click listener to the title
            // here.
            titleTv.setOnClickListener(new RefreshClickListener(this));
        }
        // WebView remote debugging exists only from KitKat onward, and this turns it on only for
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setOnLongClickListener(new ConsumeLongClickListener(this));
        jsBridge = new TestBasketBridge(this, webView, trialView, filterBean);
        webView.addJavascriptInterface(jsBridge, "zujuan");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is enabled again on each resume, before the bridge's own onResume runs.
        webView.getSettings().setJavaScriptEnabled(true);
        jsBridge.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
