/*
 * Shows the about screen: onCreate fills the version label from MyApplication.versionName and puts
 * a fixed app name in the second label. The layout's buttons route to this activity's public
 * handlers. onClick opens the guide or service screen through ActivityUtils.intentActivity, and
 * accessMyWeb hands a fixed web address to whichever app handles ACTION_VIEW.
 */
package com.solteto.teacher.setupactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.found.GuideServiceActivity;
import com.solteto.teacher.found.ServiceContentActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {


    TextView versionNameTv;
    TextView appNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
        versionNameTv=(TextView)findViewById(R.id.versionName_tv);
        appNameTv=(TextView)findViewById(R.id.app_name_tv);
        // The version is read from the static MyApplication.versionName once, at creation, so the
        // label shows whatever that field holds at this moment.
        versionNameTv.setText("版本  "+ MyApplication.versionName);
        appNameTv.setText("明学老师端");

    }

    /**
     * Public with a View parameter so the layout can bind it as a click handler. Ids other than
     * the two buttons fall through and do nothing, and both targets are opened with the same false
     * flag.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.but_user_guide_about_us:
                ActivityUtils.intentActivity(this,GuideServiceActivity.class,false);
                break;
            case R.id.but_user_service_about_us:
                ActivityUtils.intentActivity(this,ServiceContentActivity.class,false);
                break;
            default:
                break;
        }
    }

    /**
     * Uses an implicit ACTION_VIEW intent, so the system chooses the app that opens the address.
     */
    public void accessMyWeb(View view) {
        Uri uri = Uri.parse("http://www.school.example");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
