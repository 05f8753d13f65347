/*
 * Checks the home tab's scanner and activity-portal entries. A scan result is fed back to
 * MainActivity, the started web screen is built from its Intent, and the URL it loads is compared.
 * The portal's JavaScript bridge is called directly with JSON messages, and the javascript: URLs
 * the WebView loads in answer are checked. setUp clears the Intents the main screen starts on its
 * own, so awaitStarted sees only those the clicks cause.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solteto.teacher.HomeSession;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.WebJsBridge;
import com.sitech.oncon.barcode.core.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Web pages opened from the home tab: a scanned micro-lesson and the activity portal. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebPagesTest {

    private ApiServer api;
    private MainActivity main;
    private ShadowApplication app;

    @Before
    public void openHomeTab() throws Exception {
        api = HomeSession.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.clearNextStartedActivities();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void aScannedLessonOpensWithTheTokenAndSharesItsTitle() throws Exception {
        main.findViewById(R.id.home_saoyisao).performClick();
        Intent scan = awaitStarted(app, "the scanner");
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner never runs; receiveResult hands MainActivity a result as if the scanner
        // returned the text under "data".
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("data", "http://www.tutor.example/weike/play?id=77"));

        Intent intent = awaitStarted(app, "the lesson page");
        assertEquals(NetActivity.class.getName(), intent.getComponent().getClassName());
        final NetActivity lesson = Robolectric.buildActivity(NetActivity.class, intent).setup().get();
        WebView web = (WebView) lesson.findViewById(R.id.net_web);
        // For this host the existing query gets isdzApp=1, the session token, sys=1, version=3.0.0
        // and edition=0 appended; the outside address in the next test gets the same parameters
        // without the token.
        assertEquals("http://www.tutor.example/weike/play?id=77&isdzApp=1&token=" + HomeSession.TOKEN
                + "&sys=1&version=3.0.0&edition=0", shadowOf(web).getLastLoadedUrl());
        // The share text is filled in after the page data arrives, so share is clicked only once
        // it is set.
        await("the lesson's share text", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lesson.shareText != null;
            }
        });

        lesson.findViewById(R.id.net_share).performClick();
        // The chooser carries the share Intent under EXTRA_INTENT.
        Intent share = awaitStarted(app, "the share sheet").getParcelableExtra(Intent.EXTRA_INTENT);
        // Expected text: the title line, the description line, then the scanned URL without the
        // added parameters.
        assertEquals("2016高考数学真题解读\n命题专家原手迹+原语音解读2016高考数学真题\n"
                + "http://www.tutor.example/weike/play?id=77", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aScannedOutsideAddressOpensWithoutTheToken() throws Exception {
        main.findViewById(R.id.home_saoyisao).performClick();
        shadowOf(main).receiveResult(awaitStarted(app, "the scanner"), Activity.RESULT_OK,
                new Intent().putExtra("data", "http://elsewhere.example/page?id=5"));

        Intent intent = awaitStarted(app, "the page");
        // Same appended parameters as for the lesson, but no token for an address on another host.
        assertEquals("http://elsewhere.example/page?id=5&isdzApp=1&sys=1&version=3.0.0&edition=0",
                intent.getStringExtra("url"));
    }

    @Test
    public void theActivityPortalHandsOutTheTokenAndSendsATypedComment() throws Exception {
        main.findViewById(R.id.fragmnet_home_jpush_list).performClick();
        Intent intent = awaitStarted(app, "the activity portal");
        assertEquals(HuoDongActivity.class.getName(), intent.getComponent().getClassName());
        HuoDongActivity portal = Robolectric.buildActivity(HuoDongActivity.class, intent).setup().get();
        // The WebView is taken as the first child of ll_show.
        WebView web = (WebView) ((LinearLayout) portal.findViewById(R.id.ll_show)).getChildAt(0);
        assertEquals("http://api.teacher-app.example:9090/#/", shadowOf(web).getLastLoadedUrl());

        // The page asks for the token (showing the comment field) and names its comment function.
        WebJsBridge page = (WebJsBridge) shadowOf(web).getJavascriptInterface("jsToNative");
        page.jsToJavaBridge("{\"action\":\"getToken\",\"page\":\"noactive\",\"script\":\"setToken\"}");
        page.jsToJavaBridge("{\"action\":\"send\",\"script\":\"sendComment\"}");
        // Idling runs the queued main-thread work before the loaded URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The "script" value from the getToken message names the function that is called with the
        // token.
        assertEquals("javascript:setToken('" + HomeSession.TOKEN + "')", shadowOf(web).getLastLoadedUrl());

        EditText comment = (EditText) portal.findViewById(R.id.edittext_discus);
        comment.requestFocus();
        // The shadow's current focus is set as well, so the screen sees the comment field as
        // focused.
        shadowOf(portal).setCurrentFocus(comment);
        comment.setText("讲得真好");
        // The send action passes the typed text to the function named by the send message and then
        // empties the field.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:sendComment('讲得真好')", shadowOf(web).getLastLoadedUrl());
        assertEquals("", comment.getText().toString());
    }
}
