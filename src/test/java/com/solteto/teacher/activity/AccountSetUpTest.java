/*
 * Drives the settings screen against the API server. Each switch is clicked and confirmed in its
 * alert dialog, then checked in the seeded teacher's info on the server and in the app's cached
 * profile. The homework-alert switch only writes a local cache entry, and log-out removes the
 * token on both sides. setUp keeps the teacher's info object so a test can change the data before
 * the screen opens and read it after an action.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AccountSession;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** The switches and the log-out button of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSetUpTest {

    private ApiServer api;
    /**
     * Taken once per test in setUp; tests read it after an action to see what the server stored.
     */
    private JSONObject info;

    @Before
    public void setUp() throws Exception {
        api = AccountSession.start();
        info = AccountSession.teacher(api).getJSONObject("info");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Toasts are reset first so that a "设置成功" toast left from earlier cannot end the wait; then
     * the switch and the confirm dialog's positive button are clicked.
     */
    private void confirm(SetUpActivity setUp, int switchId) throws Exception {
        ShadowToast.reset();
        setUp.findViewById(switchId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the server's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "设置成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void publicModeIsTurnedOffOnTheServer() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        confirm(setUp, R.id.iv_hide_mode_activity_set_up);
        // Checked on both sides: the server's info and the profile the app holds in memory.
        assertEquals("0", info.getString("open_statu"));
        assertEquals("0", MyApplication.getInstance().getMyInfoDetail().getOpen_statu());
    }

    @Test
    public void publicModeIsOnlyForACertifiedTeacher() throws Exception {
        // The teacher starts with the mode off and without certification, so turning the mode on
        // is refused.
        info.put("open_statu", "0");
        info.put("auth_status_t", "0");
        final SetUpActivity setUp = AccountSession.settings();
        setUp.findViewById(R.id.iv_hide_mode_activity_set_up).performClick();
        final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request's progress dialog comes first; the prompt follows the server's refusal.
        await("the certification prompt", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
                // Any latest dialog other than the confirm dialog and the screen's progress dialog
                // is taken as the prompt.
                return latest != confirm && latest != setUp.progressDialog;
            }
        });
        assertEquals("你还没有身份验证,现在要去验证？",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the refusal the mode stays "0" on the server and in the app.
        assertEquals("0", info.getString("open_statu"));
        assertEquals("0", MyApplication.getInstance().getMyInfoDetail().getOpen_statu());
    }

    @Test
    public void anonymousModeIsTurnedOnOnTheServer() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        confirm(setUp, R.id.iv_hide_name_activity_set_up);
        assertEquals("1", info.getString("anonymous"));
    }

    @Test
    public void homeworkAlertsAreSwitchedOffAndOnAgainOnThisDevice() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        // The cache key is a string resource, read through the screen so it is the same key the
        // screen writes.
        String key = setUp.getString(R.string.isReceiveNotification);
        setUp.findViewById(R.id.iv_submit_homework_activity_set_up).performClick();
        // The first click stores "1"; the second click removes the entry, so getAsString gives
        // null rather than "0".
        assertEquals("1", ACache.get(setUp).getAsString(key));
        setUp.findViewById(R.id.iv_submit_homework_activity_set_up).performClick();
        assertNull(ACache.get(setUp).getAsString(key));
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServer() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        setUp.findViewById(R.id.exit_activity_set_up_tv).performClick();
        AccountSession.next(UserLoginActivity.class);
        // The wait runs after the login screen has started, covering a log-out request that is
        // still in flight.
        await("the server ending the session", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !api.data().getJSONObject("tokens").containsKey(AccountSession.TOKEN);
            }
        });
        assertTrue(setUp.isFinishing());
        assertFalse(AccountSession.TOKEN.equals(MyApplication.getToken()));
    }
}
