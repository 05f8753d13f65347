/*
 * Link handler that QuestionInfoVPFragment uses for non-choice sub-topics: a URL containing
 * "image" opens ShowBigImage with the text after its last '=' as the remote path, and no URL is
 * loaded in the view.
 */
package com.solteto.teacher.fragment.page;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;

class ImageOnlyWebClient extends WebViewClient {
    final QuestionInfoVPFragment fragment;

    ImageOnlyWebClient(QuestionInfoVPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("image")) {
            // For example, "...?image=a/b.jpg" yields "a/b.jpg"; with no '=' in the URL,
            // lastIndexOf gives -1 and the whole URL becomes the path.
            String substring = url.substring(url.lastIndexOf("=") + 1);
            Intent intent = new Intent(fragment.getActivity(), ShowBigImage.class);
            intent.putExtra("remotepath", substring);
            fragment.startActivity(intent);
        }
        // Returning true for every URL keeps the WebView from navigating on its own.
        return true;
    }
}
