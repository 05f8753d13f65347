/*
 * Sets up the agreement screen and asks the server for the agreement text. The WebView is looked
 * up before the request goes out, and the callback is handed this activity twice, once as itself
 * and once as a context.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.school.R;

/**
 * The service agreement, loaded from the server and shown as HTML (AgreementLoadCallback).
 */
public class UserAgreementActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        setTitle("用户协议");
        webView = (WebView) findViewById(R.id.webView);
        TeacherApi.get_service_agreement(new AgreementLoadCallback(this, this));
    }
}
