/*
 * If the page finishes loading before on_load_finshed has run, it asks the page once to
 * reloadPage(); the reloaded flag stops this from repeating on later loads.
 */
package com.solteto.teacher.zujuan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MarketPageLoadClient extends WebViewClient{
  final TestBasketBridge owner;

  MarketPageLoadClient(TestBasketBridge owner) {
    this.owner = owner;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (!owner.loaded && !owner.reloaded) {
      owner.webView.loadUrl("javascript:reloadPage()");
      owner.reloaded = true;
    }
  }
}
