/*
 * Robolectric tests of the settings flows that change the login password, bind an email and change
 * the login number, each checked on screen and in the ApiServer's teacher record. setUp starts an
 * AccountSession server and keeps the teacher's JSONObject, whose fields the tests read after the
 * app has talked to the server. The password and number changes end the session, which
 * awaitSessionEnded checks by the login screen opening and the session token leaving the server's
 * tokens. Codes sent by email or SMS are read back from the server through AccountSession helpers
 * and typed into the forms.
 */
package com.solteto.teacher.setupactivity;

import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AccountSession;
import com.solteto.teacher.activity.SetUpActivity;
import com.solteto.teacher.activity.UserLoginActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Login password, login number and email, changed from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    private ApiServer api;
    /**
     * Read once per test, and the assertions expect the server to change this same object in
     * place.
     */
    private JSONObject teacher;

    @Before
    public void setUp() throws Exception {
        api = AccountSession.start();
        teacher = AccountSession.teacher(api);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Finds the field under the given root view and sets its text. The id must name an EditText,
     * or the cast throws.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Requires the whole text to match, so a button's label change from one step to the next can
     * be awaited.
     */
    private static void awaitText(final TextView view, final String text) throws Exception {
        await("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /**
     * The login screen must be the next one started. The method then waits until the server's
     * tokens no longer hold the session's token key.
     */
    private void awaitSessionEnded() throws Exception {
        AccountSession.next(UserLoginActivity.class);
        await("the server ending the session", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !api.data().getJSONObject("tokens").containsKey(AccountSession.TOKEN);
            }
        });
    }

    private ChangePasswordActivity changePassword() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        setUp.findViewById(R.id.change_password_activity_set_up_tv).performClick();
        return AccountSession.next(ChangePasswordActivity.class);
    }

    @Test
    public void theLoginPasswordIsChangedAfterTheOldOneIsChecked() throws Exception {
        ChangePasswordActivity screen = changePassword();
        View window = screen.getWindow().getDecorView();
        Button next = (Button) screen.findViewById(R.id.but_next_password_change);
        // Step one checks the old password 123456. The button relabelling to 完成 marks step two,
        // where the new password is typed twice.
        type(window, R.id.ed_tel_num_password_change, "123456");
        next.performClick();
        awaitText(next, "完成");
        type(window, R.id.ed_password__password_change, "654321");
        type(window, R.id.ed_esure_p_password_password_change, "654321");
        next.performClick();
        awaitSessionEnded();
        // The new password is stored only after the session has ended.
        assertEquals("654321", teacher.getString("pass"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        ChangePasswordActivity screen = changePassword();
        type(screen.getWindow().getDecorView(), R.id.ed_tel_num_password_change, "000000");
        screen.findViewById(R.id.but_next_password_change).performClick();
        // A wrong old password must show the 密码不正确 toast. The button stays on 下一步, the
        // new-password fields stay hidden and the stored password is unchanged.
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码不正确".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("下一步", ((Button) screen.findViewById(R.id.but_next_password_change)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_password_change).getVisibility());
        assertEquals("123456", teacher.getString("pass"));
    }

    /** The email form after the password is checked and a code is mailed to the new address. */
    private BindEmailActivity emailCodeSent(SetUpActivity setUp) throws Exception {
        // The password is checked first, and the button then reads 提交. A new address is typed and
        // a code requested, and the helper returns once the toast says the code was sent.
        setUp.findViewById(R.id.bind_email_activity_set_up_tv).performClick();
        BindEmailActivity screen = AccountSession.next(BindEmailActivity.class);
        View window = screen.getWindow().getDecorView();
        Button submit = (Button) screen.findViewById(R.id.but_submit_bind_email_activity);
        type(window, R.id.edit_password_bind_email, "123456");
        submit.performClick();
        awaitText(submit, "提交");
        type(window, R.id.edit_new_email_bind_email, "wang@school.example");
        screen.findViewById(R.id.but_get_verify_code_bind_email).performClick();
        await("the code sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码已发送，请前往邮箱获取".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return screen;
    }

    @Test
    public void anEmailIsBoundWithTheCodeMailedToIt() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        final BindEmailActivity screen = emailCodeSent(setUp);
        // The code is read from the server's data for the address just entered.
        type(screen.getWindow().getDecorView(), R.id.edit_verify_code_bind_email,
                AccountSession.emailCode(api, "wang@school.example"));
        screen.findViewById(R.id.but_submit_bind_email_activity).performClick();
        await("the email bound", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "wang@school.example".equals(teacher.getJSONObject("info").getString("email"));
            }
        });
        // After binding, the screen finishes. Its result is passed to the settings screen by hand
        // through receiveResult, and the settings screen then shows the address as the email
        // field's hint.
        await("the screen closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(setUp).receiveResult(shadowOf(setUp).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), result);
        assertEquals("wang@school.example", ((TextView) setUp.findViewById(R.id.tv_email_set_up)).getHint().toString());
    }

    @Test
    public void aWrongEmailCodeIsAskedForAgain() throws Exception {
        final BindEmailActivity screen = emailCodeSent(AccountSession.settings());
        type(screen.getWindow().getDecorView(), R.id.edit_verify_code_bind_email,
                AccountSession.emailCode(api, "wang@school.example") + "0");
        screen.findViewById(R.id.but_submit_bind_email_activity).performClick();
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !screen.progressDialog.isShowing();
            }
        });
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse("wang@school.example".equals(teacher.getJSONObject("info").getString("email")));
    }

    @Test
    public void theLoginNumberIsChangedWithTheCodeTextedToTheNewNumber() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        setUp.findViewById(R.id.change_telnum_activity_set_up_tv).performClick();
        ChangeTelNumActivity screen = AccountSession.next(ChangeTelNumActivity.class);
        View window = screen.getWindow().getDecorView();
        Button confirm = (Button) screen.findViewById(R.id.but_esure_tel);
        final Button getCode = (Button) screen.findViewById(R.id.but_get_verify_code_tel_num_change);
        // confirm is pressed once with the field still empty, then again after the password is
        // typed. That second press leads to the get-code button becoming visible.
        confirm.performClick();
        type(window, R.id.edit_tel_num_change, "123456");
        confirm.performClick();
        await("the new number's form", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return getCode.getVisibility() == View.VISIBLE;
            }
        });
        type(window, R.id.edit_tel_num_change, "13700137000");
        getCode.performClick();
        // typeCaptcha is called between requesting the SMS and typing the code read from the
        // server for the new number.
        AccountSession.typeCaptcha(api);
        type(window, R.id.et_verify_code_tel_num_change, AccountSession.sms(api, "13700137000"));
        await("the verify token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-null pendingTel is the sign that the code has been checked, and confirm is
                // pressed only after that.
                return screen.pendingTel != null;
            }
        });
        confirm.performClick();
        // The session must end and the stored mobile must be the new number, with no token left
        // whose value is AccountSession.MOBILE.
        awaitSessionEnded();
        assertEquals("13700137000", teacher.getString("mobile"));
        assertFalse(api.data().getJSONObject("tokens").containsValue(AccountSession.MOBILE));
    }
}
