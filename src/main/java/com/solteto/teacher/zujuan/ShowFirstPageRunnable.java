/*
 * Passes the basket JSON to the page's show_one_page function on the UI thread and marks the first
 * page as shown.
 */
package com.solteto.teacher.zujuan;

class ShowFirstPageRunnable implements Runnable {
    final ShiTiLanBridge bridge;

    ShowFirstPageRunnable(ShiTiLanBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // The JSON is pasted in as a script literal; with nothing cached the call becomes
        // show_one_page(null).
        bridge.webView.loadUrl("javascript:show_one_page(" + bridge.shiTiLanJson + ")");
        bridge.pageShown = true;
    }
}
