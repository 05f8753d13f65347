/*
 * WebView client for the graded-homework preview that opens image links in ShowBigImage instead of
 * letting the page navigate.
 */
package com.solteto.teacher.pages;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;

class ImageLinkWebViewClient extends WebViewClient {
    final CorrectedHomeworkDetailPriviewActivity activity;

    ImageLinkWebViewClient(CorrectedHomeworkDetailPriviewActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
            String url) {
         if(url.contains("image")){
            // Takes the text after the last "=" as the remote path, so "x?image=a.png" gives
            // "a.png"; with no "=", the index becomes 0 and the whole URL is used.
            String remotepath=url.substring(url.lastIndexOf("=")+1);
            Intent intent = new Intent(activity, ShowBigImage.class);
            intent.putExtra("remotepath", remotepath);
            activity.startActivity(intent);
        }
        // Returning true for every URL stops the WebView from loading any link itself.
        return true;
    }
}
