/*
 * Tests the forgotten-password flow against the API server, which is started fresh for each test
 * with an empty stored token. forgotten() opens ForgetPassWordActivity from the login screen's
 * link, enters the account and clicks the code button. submit() then types the code and the new
 * password twice and clicks next. It expects MainActivity to be started and the server's teacher
 * record to hold "newpass1". The phone test reads the texted code and the email test reads the
 * mailed code, each for its own account.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AccountSession;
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

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** A forgotten login password reset from the login screen, by texted or mailed code. */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordResetTest {

    private ApiServer api;
    private JSONObject teacher;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        teacher = AccountSession.teacher(api);
        MyApplication.setToken(RuntimeEnvironment.getApplication(), "");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private ForgetPassWordActivity forgotten(String account) throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget_tv).performClick();
        ForgetPassWordActivity screen = AccountSession.next(ForgetPassWordActivity.class);
        ((EditText) screen.findViewById(R.id.tel_et)).setText(account);
        screen.findViewById(R.id.verification_btn).performClick();
        return screen;
    }

    private void submit(ForgetPassWordActivity screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.verify_code_et)).setText(code);
        ((EditText) screen.findViewById(R.id.pass_et)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.pass2_et)).setText("newpass1");
        screen.findViewById(R.id.next_step_btn).performClick();
        Intent main = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "MainActivity");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("newpass1", teacher.getString("pass"));
    }

    @Test
    public void thePasswordIsResetWithTheCodeTextedToThePhone() throws Exception {
        final ForgetPassWordActivity screen = forgotten(AccountSession.MOBILE);
        AccountSession.typeCaptcha(api);
        String code = AccountSession.sms(api, AccountSession.MOBILE);
        // submit() itself does not wait for the screen's verify token, so the phone path waits
        // here until the code request has set it. The email path does no such wait.
        await("the verify token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.verifyCodeText != null;
            }
        });
        submit(screen, code);
    }

    @Test
    public void thePasswordIsResetWithTheCodeMailedToTheBoundEmail() throws Exception {
        // An email is bound to the teacher's info on the server before the screen asks for a code
        // to that address.
        teacher.getJSONObject("info").put("email", "wang@school.example");
        ForgetPassWordActivity screen = forgotten("wang@school.example");
        submit(screen, AccountSession.emailCode(api, "wang@school.example"));
    }
}
