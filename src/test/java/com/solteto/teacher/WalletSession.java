package com.solteto.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.school.wxapi.WXPayEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/**
 * The seeded teacher logged in as the login would leave the app (token, pay-password flag), the
 * me tab that opens the wallet and tutoring screens, and small steps the wallet tests share.
 */
public final class WalletSession {

    public static final String TOKEN = "wallet-session-token";
    public static final String MOBILE = "13800138000";

    private WalletSession() {
    }

    /**
     * Unlike ProfileSession, no chat login is done.
     */
    public static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start();
        api.data().getJSONObject("tokens").put(TOKEN, MOBILE);
        MyApplication.setToken(RuntimeEnvironment.getApplication(), TOKEN);
        // LoginCallback keeps the server's pay_pass (empty: none set yet).
        String payPass = teacher(api).getJSONObject("user").getString("pay_pass");
        MyApplication.setPay_pass(payPass == null || payPass.isEmpty() ? null : payPass);
        // As the login screen keeps it: the phone number typed in.
        MyApplication.getInstance().setUserName(MOBILE);
        return api;
    }

    /**
     * Throws instead of returning null, so a missing seed fails at the lookup.
     */
    public static JSONObject teacher(ApiServer api) {
        for (Object o : api.data().getJSONArray("teachers")) {
            if (MOBILE.equals(((JSONObject) o).getString("mobile"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no seeded teacher");
    }

    /** The teacher's row of a wallet data list with this key and value. */
    public static JSONObject row(ApiServer api, String list, String key, String value) {
        // Returns the first row whose key equals value, or null if none does. The value must not
        // be null, since equals is called on it.
        for (Object o : api.data().getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }




    /** Builds the screen that the Intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T build(Intent intent) throws Exception {
        // The Intent must name a component; an implicit Intent throws NullPointerException here.
        // The cast to Class<T> is unchecked, so a wrong T fails only where the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that WeChat opens with its answer after a payment, and lets it answer. */
    public static void awaitWeChatAnswer() throws Exception {
        // A one-slot array lets the anonymous Callable hand out the matching Intent. Each poll
        // consumes one started activity, so any started before WeChat's answer are dropped.
        final Intent[] answer = new Intent[1];
        AppTestSupport.await("WeChat's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return answer[0] != null && answer[0].getComponent() != null
                        && WXPayEntryActivity.class.getName().equals(answer[0].getComponent().getClassName());
            }
        });
        build(answer[0]);
        // The screen's answer is posted to the main looper, so it runs only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows this text. */
    public static void awaitText(final Activity activity, final String text) throws Exception {
        AppTestSupport.await("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A substring match, so a longer text that contains this one also counts.
                return AppTestSupport.texts(activity).contains(text);
            }
        });
    }

    /** Waits for this toast. */
    public static void awaitToast(final String text) throws Exception {
        AppTestSupport.await("the toast \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared; a matching toast that another has replaced is
                // not seen.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for a dialog other than the one given, shown, and returns it. */
    public static Dialog awaitDialog(final Dialog previous) throws Exception {
        // Passing null for previous accepts any showing dialog.
        AppTestSupport.await("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d != previous && d.isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Types a six-digit password on the pay-password panel of the dialog. */
    public static void typePayPassword(Dialog dialog, String digits) {
        // The length is not checked. A character with no key tagged for it makes key() return
        // null, and the click throws NullPointerException.
        for (char digit : digits.toCharArray()) {
            key(dialog.getWindow().getDecorView(), String.valueOf(digit)).performClick();
        }
    }

    private static View key(View view, String tag) {
        // Keys are found by a String tag equal to the digit, and only on a TextView. The search is
        // depth-first and the first match wins.
        if (tag.equals(view.getTag()) && view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text that the dialog shows, one per line. */
    public static String dialogTexts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Empty texts are skipped, but unlike QuestionSession.find, hidden views are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The message of an AlertDialog. */
    public static String message(Dialog dialog) {
        // Works only on dialogs that use the platform message id; otherwise findViewById gives
        // null and this throws.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void clickPositive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog hands the click to its listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
