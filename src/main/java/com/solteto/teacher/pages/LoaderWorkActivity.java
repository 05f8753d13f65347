/*
 * Opens a screen holding a single WebView and loads a fixed document bundled in the app assets
 * into it; the work path extra is read into a field when the screen is created.
 */
package com.solteto.teacher.pages;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;

import com.solteto.teacher.school.R;

public class LoaderWorkActivity extends ActionBarActivity {
    public static final String EXTRA_WORK_PATH = "WorkPath";
    private String workPath;
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader_work);
        workPath = getIntent().getStringExtra(EXTRA_WORK_PATH);
        webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/test.doc");
    }
}
