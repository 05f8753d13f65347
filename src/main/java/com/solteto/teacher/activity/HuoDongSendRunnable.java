/*
 * Sends the text of HuoDongActivity's discuss field to the page, by calling the JavaScript
 * function named in WebJsBridge.sendScript with the text as its only argument, then empties the
 * field. DiscussEditorActionListener queues it on the UI thread when the send action fires.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.WebJsBridge;

class HuoDongSendRunnable implements Runnable {

    final DiscussEditorActionListener editorListener;

    HuoDongSendRunnable(DiscussEditorActionListener editorListener) {
        this.editorListener = editorListener;
    }

    @Override
    public void run() {
        // When no send function is set, nothing is sent and the typed text stays. Backslashes are
        // escaped before quotes and line breaks; otherwise the backslashes just added would be
        // doubled, e.g. it's must become it\'s, not it\\'s.
        if (!StringUtils.isEmpty(WebJsBridge.sendScript)) {
            // Escape the text so it stays a single JavaScript string literal
            String content = editorListener.activity.discussEdit.getText().toString()
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r");
            editorListener.activity.webView.loadUrl("javascript:"
                    + WebJsBridge.sendScript
                    + "('"
                    + content
                    + "')");
            // Cleared only after the script is queued, so the text read above is what the page
            // receives.
            editorListener.activity.discussEdit.setText("");
        }
    }
}
