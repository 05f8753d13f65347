/*
 * Tests registration from the login screen against the API server, which is started fresh for each
 * test with an empty stored token. register() opens RegisterActivity through the login screen's
 * register link. fillIn() enters MOBILE, requests a code, waits for the screen's verify token,
 * then types either the texted code or a given one with the password and clicks register.
 * registered() finds the server's teacher record for MOBILE, or null if none exists. The tests use
 * it to check whether an account was created.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** A new teacher registers from the login screen with a texted code; the agreement it links to. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

    /**
     * Must not belong to a seeded teacher, or the wrong-code test's assertNull would fail even
     * though nothing was registered.
     */
    private static final String MOBILE = "13900009999";

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        MyApplication.setToken(RuntimeEnvironment.getApplication(), "");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private RegisterActivity register() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_tv).performClick();
        return AccountSession.next(RegisterActivity.class);
    }

    /** Asks for the code, types it (or another) with the password twice and registers (agreed by default). */
    private void fillIn(final RegisterActivity screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.register_phone_et)).setText(MOBILE);
        screen.findViewById(R.id.register_verify_btn).performClick();
        AccountSession.typeCaptcha(api);
        String texted = AccountSession.sms(api, MOBILE);
        // Waiting for the verify token keeps the register click from racing ahead of the answer to
        // the code request.
        await("the verify token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.verifyToken != null;
            }
        });
        ((EditText) screen.findViewById(R.id.register_verify_code_et)).setText(code == null ? texted : code);
        ((EditText) screen.findViewById(R.id.register_pwd_et)).setText("secret88");
        ((EditText) screen.findViewById(R.id.register_repwd_et)).setText("secret88");
        // Guards the default: the agreement box must start checked, because no test ticks it.
        assertTrue(((CheckBox) screen.findViewById(R.id.register_agree_cb)).isChecked());
        screen.findViewById(R.id.register_btn).performClick();
    }

    private JSONObject registered() {
        for (Object o : api.data().getJSONArray("teachers")) {
            if (MOBILE.equals(((JSONObject) o).getString("mobile"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void aNewTeacherRegistersAndIsLoggedIn() throws Exception {
        fillIn(register(), null);
        Intent main = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "MainActivity");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("secret88", registered().getString("pass"));
        // The token now stored in the app must map to MOBILE in the server's token map. This shows
        // the app holds the new teacher's session.
        assertEquals(MOBILE, api.data().getJSONObject("tokens").getString(MyApplication.getToken()));
    }

    @Test
    public void aWrongTextedCodeIsRefused() throws Exception {
        RegisterActivity screen = register();
        // Clears earlier toasts so that the awaited "验证码错误" can only come from this registration
        // attempt.
        ShadowToast.reset();
        fillIn(screen, "000000");
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(registered());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theUserAgreementIsShownFromRegistration() throws Exception {
        // The agreement is the help article with id "4". The loop keeps the last match, and with
        // none the later content comparison would throw a NullPointerException.
        JSONObject agreement = null;
        for (Object o : api.data().getJSONArray("profile_help_articles")) {
            if ("4".equals(((JSONObject) o).getString("id"))) {
                agreement = (JSONObject) o;
            }
        }
        register().findViewById(R.id.register_agreement_tv).performClick();
        final UserAgreementActivity screen = AccountSession.next(UserAgreementActivity.class);
        await("the agreement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the web view has been given HTML through loadDataWithBaseURL. Only
                // then can its data be compared with the article's content.
                return shadowOf(screen.webView).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertEquals(agreement.getString("content"), shadowOf(screen.webView).getLastLoadDataWithBaseURL().data);
        assertTrue(screen.webView.getVisibility() == View.VISIBLE);
    }
}
