/*
 * Tests the login screen against a fresh API stub, with the stored token blanked before each test.
 * typeAndLogin builds UserLoginActivity, fills in phone and password, and taps the login button.
 * The success test follows the started intent into MainActivity, checks that the stored token is
 * the one the stub issued, and then checks the message and me tabs. The refusal test expects the
 * server's message as a toast, with the screen still open and nothing started.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.solteto.teacher.AppTestSupport;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
        // An empty token means no session from an earlier test carries over into the login flow.
        MyApplication.setToken(RuntimeEnvironment.getApplication(), "");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private UserLoginActivity typeAndLogin(String phone, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void theSeededTeacherLogsInAndReachesTheMainScreen() throws Exception {
        UserLoginActivity login = typeAndLogin("13800138000", "123456");
        Intent main = awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "MainActivity");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The stub's tokens object maps each issued token to a phone number. Its first key is
        // compared with the token the app saved, which matches as long as this login is the only
        // token in the stub.
        assertEquals(api.data().getJSONObject("tokens").keySet().iterator().next(),
                MyApplication.getToken_2(login));

        final MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ((RadioButton) home.findViewById(R.id.activity_main_rb_message)).setChecked(true);
        await("the contacts with the teacher's friends", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The contact names are matched as one newline-joined run, so the list's order is
                // part of the assertion.
                return AppTestSupport.texts(home).contains("申请与通知\n机器人\n小明\nX\n小红\n");
            }
        });
        ((RadioButton) home.findViewById(R.id.activity_main_rb_my)).setChecked(true);
        await("the me tab with the teacher's data", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This value only appears once the me tab's data has loaded, so the name and phone
                // checks after the wait read loaded data, not placeholders.
                return AppTestSupport.texts(home).contains("128.50");
            }
        });
        assertTrue(AppTestSupport.texts(home).contains("王老师\n"));
        // The phone number is shown with its middle four digits masked.
        assertTrue(AppTestSupport.texts(home).contains("手机号:138****8000"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        final UserLoginActivity login = typeAndLogin("13800138000", "wrong-password");
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for any toast at all, then the next line checks that its text is exactly
                // the server's message.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Nothing was started, so a refused login never reaches MainActivity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
