/*
 * Checks two rows of the me tab against the stub server from ProfileSession.start: recommending
 * the app through a share chooser, and the about screen with its version and three links.
 * AppTestSupport.meTab supplies the main screen on that tab, and AppTestSupport.open supplies the
 * intent a row click starts. Launched screens are built from those intents, so their start-up code
 * runs too.
 */
package com.solteto.teacher.fragment;

import com.solteto.teacher.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.found.GuideServiceActivity;
import com.solteto.teacher.found.ServiceContentActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.setupactivity.AboutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

/**
 * Each test gets a fresh stub session, which is stopped after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileShareAndAboutTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ProfileSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void theAppIsRecommendedThroughTheShareSheet() throws Exception {
        Intent chooser = AppTestSupport.open(AppTestSupport.meTab(), R.id.share_to_others_us_tv);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the recommendation phrase is checked, not the full text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("推荐给你"));
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheGuideTheAgreementAndTheWebsite() throws Exception {
        MainActivity main = AppTestSupport.meTab();
        Intent intent = AppTestSupport.open(main, R.id.about_us_tv);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        // The version row must show the label, two spaces, then MyApplication.versionName.
        assertEquals("版本  " + MyApplication.versionName,
                ((TextView) about.findViewById(R.id.versionName_tv)).getText().toString());

        about.findViewById(R.id.but_user_guide_about_us).performClick();
        // getNextStartedActivity consumes each started intent, so each tap is checked in turn.
        Intent guide = shadowOf(about).getNextStartedActivity();
        assertEquals(GuideServiceActivity.class.getName(), guide.getComponent().getClassName());
        // Building the guide and agreement screens checks that they start from these intents
        // without failing.
        Robolectric.buildActivity(GuideServiceActivity.class, guide).setup();
        about.findViewById(R.id.but_user_service_about_us).performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(ServiceContentActivity.class.getName(), agreement.getComponent().getClassName());
        Robolectric.buildActivity(ServiceContentActivity.class, agreement).setup();

        // The website row is found by its text among the version row's siblings, and each matching
        // row is clicked.
        ViewGroup page = (ViewGroup) about.findViewById(R.id.versionName_tv).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            View row = page.getChildAt(i);
            if (row instanceof TextView && "访问官方网站".equals(((TextView) row).getText().toString())) {
                row.performClick();
            }
        }
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The site opens as a plain ACTION_VIEW intent on this fixed address.
        assertEquals("http://www.school.example", web.getDataString());
    }
}
