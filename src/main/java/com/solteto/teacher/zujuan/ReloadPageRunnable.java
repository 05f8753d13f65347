/*
 * Runs on the UI thread to call the page's reloadPage function once and mark the bridge as
 * reloaded.
 */
package com.solteto.teacher.zujuan;

class ReloadPageRunnable implements Runnable {
    final PageFinishedClient client;

    ReloadPageRunnable(PageFinishedClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.bridge.webView.loadUrl("javascript:reloadPage()");
        // The flag is set after the call is issued, which stops PageFinishedClient from posting
        // another reload.
        client.bridge.reloaded = true;
    }
}
