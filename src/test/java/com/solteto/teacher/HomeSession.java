package com.solteto.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.hxchat.activity.AlertDialog;
import com.solteto.teacher.school.R;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/**
 * The seeded teacher as the login screen leaves them: a server token, the chat login and the
 * contact list the app builds from the chat server's contacts (the teacher's friends).
 */
public final class HomeSession {

    /**
     * Any string the stub's token table is given below is accepted; this one only has to match
     * there.
     */
    public static final String TOKEN = "home-session-token";
    public static final String CHAT_USER = "t13800138000";

    private HomeSession() {
    }

    public static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The token is registered for 13800138000, the same value HomeworkSession registers its
        // token under.
        api.data().getJSONObject("tokens").put(TOKEN, "13800138000");
        MyApplication.setToken(app, TOKEN);
        // Read by the chat login as the login screen would leave them; they match
        // AppTestSupport.chatLogin().
        MyApplication.getInstance().setUserName(CHAT_USER);
        MyApplication.getInstance().setPassword("chat123456");
        AppTestSupport.chatLogin();
        // No conversations yet from an earlier test of this process.
        EMContactManager.getInstance().removeContactListener();
        // Chat state persists within the process, so conversations left by an earlier test are
        // deleted here.
        for (String name : EMChatManager.getInstance().getAllConversations().keySet()) {
            EMChatManager.getInstance().deleteConversation(name, false, true);
        }
        // Builds the contact list; it is done once the "item_new_friends" entry it adds is
        // present.
        CommonConfig.procesContactsAndGroups(app);
        AppTestSupport.await("the contact list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.chatManager.getContactList().containsKey("item_new_friends");
            }
        });
        return api;
    }

    /** Types the text into the chat's input dialog that the screen started, 确定, and hands its answer back. */
    public static void answer(Activity screen, Intent ask, String text) {
        // The app's own AlertDialog activity, not android's, built from the Intent the screen
        // started.
        AlertDialog dialog = Robolectric.buildActivity(AlertDialog.class, ask).setup().get();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        dialog.findViewById(R.id.btn_ok).performClick();
        // Robolectric does not deliver results between activities, so the dialog's result is
        // passed back by hand.
        shadowOf(screen).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** The first view under this one that shows exactly this text, or null. */
    public static View withText(View view, String text) {
        // Depth-first and exact; unlike AppTestSupport.texts() it also finds views that are not
        // visible.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
