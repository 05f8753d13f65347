/*
 * Checks the daily sign-in of the me tab against the ProfileSession stub server. The first tap
 * shows a success dialog and adds points on the server; a second tap the same day is refused with
 * a toast and changes nothing. Both steps wait for asynchronous work, first for a dialog, then for
 * a toast.
 */
package com.solteto.teacher.fragment;

import com.solteto.teacher.AppTestSupport;
import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileSignInTest {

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
    public void theDailySignInAddsItsPointsOnceADay() throws Exception {
        MainActivity main = AppTestSupport.meTab();
        main.findViewById(R.id.sign).performClick();
        // The sign-in result arrives asynchronously, so the test waits until any dialog has been
        // shown.
        await("the sign-in dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", ((TextView) dialog.findViewById(R.id.custom_dialog_one_title)).getText().toString());
        // The dialog states the 30 points gained, which the server score must reflect.
        assertEquals("+30智点", ((TextView) dialog.findViewById(R.id.custom_dialog_one_message)).getText().toString());
        // Signing in must leave tabIndex at 1.
        assertEquals(1, MyApplication.tabIndex);
        JSONObject teacher = ProfileSession.teacher(api);
        // The score is stored as a string; 150 is the value expected after one sign-in.
        assertEquals("150", teacher.getJSONObject("info").getString("score"));
        JSONArray points = api.data().getJSONArray("profile_integrals");
        // Each sign-in appends a points record, and the newest must be typed as the daily sign-in.
        assertEquals("每日签到", points.getJSONObject(points.size() - 1).getString("type"));

        // The dialog is closed before the second tap and must stay closed after it.
        dialog.findViewById(R.id.custom_dialog_one_ok).performClick();
        main.findViewById(R.id.sign).performClick();
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any toast ends the wait; its text is then checked exactly.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        // The unchanged score shows the refused sign-in added no points.
        assertEquals("150", teacher.getJSONObject("info").getString("score"));
        assertTrue(!dialog.isShowing());
    }
}
