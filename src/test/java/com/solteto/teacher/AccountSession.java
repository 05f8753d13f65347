package com.solteto.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.activity.SetUpActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** The seeded teacher logged in as the login screen leaves it, and the screens of the account area. */
public final class AccountSession {

    /**
     * The teacher's login; the token below maps to it on the server.
     */
    public static final String MOBILE = "13800138000";
    public static final String TOKEN = "account-session-token";

    private AccountSession() {
    }

    /** The server with the teacher's session (public mode on, not anonymous, no email) and the chat login. */
    public static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start();
        // The live record, so these edits change what the server returns.
        JSONObject info = teacher(api).getJSONObject("info");
        info.put("open_statu", "1");
        info.put("anonymous", "0");
        info.put("email", "");
        Application app = RuntimeEnvironment.getApplication();
        // Registered on the server before the app stores the token, so the app's first request is
        // accepted.
        api.data().getJSONObject("tokens").put(TOKEN, MOBILE);
        MyApplication.setToken(app, TOKEN);
        MyApplication.getInstance().setUserName(MOBILE);
        AppTestSupport.chatLogin();
        return api;
    }

    /** The seeded teacher as the server holds it now. */
    public static JSONObject teacher(ApiServer api) {
        for (Object o : api.data().getJSONArray("teachers")) {
            // Only the teacher seeded with ID 1001 counts.
            if (((JSONObject) o).getJSONObject("info").getString("id").equals("1001")) {
                return (JSONObject) o;
            }
        }
        // A clear failure when the seed lacks that teacher.
        throw new AssertionError("no seeded teacher");
    }

    /** The main screen once it has loaded the teacher's profile. */
    public static MainActivity main() throws Exception {
        // Built through create, start and resume, then held until the app has loaded the profile.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.await("the teacher's profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.getInstance().getMyInfoDetail() != null;
            }
        });
        return main;
    }

    /** Settings, opened from the me tab as the teacher opens it. */
    public static SetUpActivity settings() throws Exception {
        MainActivity main = main();
        ((RadioButton) main.findViewById(R.id.activity_main_rb_my)).setChecked(true);
        // Drains the activities already started, so next() sees only the one opened by the
        // settings click.
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            // what the main screen started before
        }
        main.findViewById(R.id.set_up_fragment_my).performClick();
        return next(SetUpActivity.class);
    }

    /** The screen that the app starts next, built from its Intent. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        return nextController(type).get();
    }

    /** The screen that the app starts next, built from its Intent and set up; its controller. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> type) throws Exception {
        Intent intent = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), type.getSimpleName());
        // Fails if the app started some other screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the real Intent so the screen gets its extras.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Types the captcha that the server drew into the image-code dialog and confirms it. */
    public static void typeCaptcha(final ApiServer api) throws Exception {
        // Waits for both the dialog with its code field and a captcha on the server; typing needs
        // both.
        AppTestSupport.await("the image code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.code_et) != null
                        && !api.data().getJSONObject("account_captchas").isEmpty();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first captcha the server holds; the helper relies on there being one.
        String code = (String) api.data().getJSONObject("account_captchas").values().iterator().next();
        ((EditText) dialog.findViewById(R.id.code_et)).setText(code);
        dialog.findViewById(R.id.ok).performClick();
    }

    /** The code of the last text message sent to the mobile, once there is one. */
    public static String sms(final ApiServer api, final String mobile) throws Exception {
        // One-element array so the callback can hand the code out.
        final String[] code = new String[1];
        AppTestSupport.await("a text message to " + mobile, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The whole list is scanned and later matches overwrite earlier ones, so the
                // latest message wins.
                for (Object o : api.data().getJSONArray("account_sms")) {
                    if (((JSONObject) o).getString("mobile").equals(mobile)) {
                        code[0] = ((JSONObject) o).getString("code");
                    }
                }
                return code[0] != null;
            }
        });
        return code[0];
    }

    /** The code mailed to the address, once there is one. */
    public static String emailCode(final ApiServer api, final String email) throws Exception {
        final String[] code = new String[1];
        AppTestSupport.await("a code mailed to " + email, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest code for the address wins, as later matches overwrite earlier ones.
                for (Object o : api.data().getJSONArray("account_email_codes")) {
                    if (((JSONObject) o).getString("email").equals(email)) {
                        code[0] = ((JSONObject) o).getString("code");
                    }
                }
                return code[0] != null;
            }
        });
        return code[0];
    }

}
