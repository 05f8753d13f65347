/*
 * Click handler that opens a shareable web view of one comment's detail page. The page address is
 * a fixed comment-details address with comment type 1 and the stored comment id appended.
 */
package com.solteto.teacher.job.activity;

import android.view.View;

import com.solteto.teacher.activity.BaseWebViewActivity;

class ShareCommentClickListener implements View.OnClickListener {
    final JobDetailsShowActivity activity;
    final String commentId;

    ShareCommentClickListener(JobDetailsShowActivity activity, String commentId) {
        super();
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.webViewShare(this.activity, "http://m.tutor-app.example/comment/comment/commentDetails?comment_type=1&comment_actionid=" + this.commentId, false);
    }
}
