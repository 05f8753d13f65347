package com.solteto.teacher.pages;

import android.view.View;

import com.umeng.ShareUtils;

class ShareClickListener implements View.OnClickListener {
    final PageListAdapter adapter;

    ShareClickListener(PageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShareUtils.shareView(adapter.activity);
    }
}
