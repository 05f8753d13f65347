/*
 * Shows the page titled with the Q&A public-test credit rules, a local HTML asset, in a WebView
 * with JavaScript enabled.
 */
package com.solteto.teacher.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solteto.teacher.school.R;

public class QuestionAndAnswerforScore extends BaseActivity {

      private WebView webView;
      static final String MIME_TYPE = "text/html";
      static final String ENCODING = "utf-8";
     
      @Override
      public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_question_and_answer_for_score);
      super.setTitle("问答公测学分规则");
      resetConfiguration();
     }
     
      @SuppressLint("SetJavaScriptEnabled")
      private void resetConfiguration() {
      webView = (WebView) findViewById(R.id.webview_question_and_answer_for_score_activity);
      WebSettings webSettings = webView.getSettings();     
      webSettings.setJavaScriptEnabled(true);     
      // GBK is the default encoding used to decode the page's text.
      webSettings.setDefaultTextEncodingName("GBK");     
      webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      // Any exception from loadUrl is printed and swallowed, so the activity stays open.
      try {
      webView.loadUrl("file:///android_asset/wangye/questionandanswer.html");
      } catch (Exception e) {
      e.printStackTrace();
      }
     
      }
}
