/*
 * Checks how MainActivity reacts to session and version data from the API server: a token the
 * server has dropped, a saved state restored after the account was removed, a recreated screen,
 * and a forced update that leads to a download and the installer. Each test gets a fresh server
 * from AccountSession.start() and stops it afterwards. Tests change the server's JSON before they
 * build the screen, so the screen's first requests already see the change.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AccountSession;
import com.solteto.teacher.animation.UpdateDialog;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.service.DownLoadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/** What the main screen does with an ended session and with a new version on the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AccountSession.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheTeacherToTheLoginScreen() throws Exception {
        // Removed before the main screen is built, so its first request carries a token the server
        // no longer has.
        api.data().getJSONObject("tokens").remove(AccountSession.TOKEN);
        Robolectric.buildActivity(MainActivity.class).setup();
        AccountSession.next(UserLoginActivity.class);
        assertEquals("您需要重新登录", ShadowToast.getTextOfLatestToast());
        // The stored token must no longer be the session's token once the login screen has
        // started.
        assertFalse(AccountSession.TOKEN.equals(MyApplication.getToken_2(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void aMainScreenRestoredAfterTheAccountWasRemovedSendsTheTeacherToTheLoginScreen() throws Exception {
        // The first screen is set up from an Intent carrying account_removed, and its state is
        // saved into the Bundle.
        Intent removed = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("account_removed", true);
        Bundle saved = new Bundle();
        Robolectric.buildActivity(MainActivity.class, removed).setup().saveInstanceState(saved);
        // Clears the Intents the first screen started, so the login screen found below must come
        // from the restored screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Only create(saved) runs, with a plain Intent, so the saved state alone must make the
        // screen finish at once.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).create(saved).get();
        assertTrue(restored.isFinishing());
        AccountSession.next(UserLoginActivity.class);
    }

    @Test
    public void aMainScreenRecreatedShowsOnlyItsHomeTab() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() destroys the screen and builds a new one from its saved state, in which the
        // fragment manager restores the tabs it already held.
        screen.recreate();
        int tabs = 0;
        int shown = 0;
        for (Fragment tab : screen.get().getSupportFragmentManager().getFragments()) {
            // getFragments() may contain null entries; those and fragments not added are skipped.
            if (tab != null && tab.isAdded()) {
                tabs++;
                shown += tab.isHidden() ? 0 : 1;
            }
        }
        // Three tabs restored with one of them visible; a second set of tabs or a second visible
        // tab would change these counts.
        assertEquals(3, tabs);
        assertEquals(1, shown);
    }

    @Test
    public void aForcedUpdateCanOnlyBeDownloaded() throws Exception {
        JSONObject version = api.data().getJSONObject("app_version");
        // Edited before the screen starts, so its update check reads version "2.3.0" with
        // is_coercion "1".
        version.put("version_code", "2.3.0");
        version.put("des", "修复了作业批改的问题");
        version.put("is_coercion", "1");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the update prompt", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("修复了作业批改的问题", ((TextView) prompt.findViewById(R.id.dialog_msg)).getText().toString());
        // With the cancel button gone, the download button is the only way out of the prompt.
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_cancel).getVisibility());

        prompt.findViewById(R.id.btn_submit).performClick();
        // Robolectric records the started service instead of running it; the Intent is checked
        // here and run by hand below.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(version.getString("url"), download.getStringExtra(DownLoadService.EXTRA_URL));
        assertTrue(main.isFinishing());

        // Runs the service's create and one start command with flags 0 and start id 1.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        final Intent[] install = new Intent[1];
        await("the installer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll takes one started Intent, so Intents started before the installer are
                // passed over.
                install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
            }
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The file the installer Intent points at must equal the server's teacher.apk byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(new File(ApiServer.DATA, "files/apk/teacher.apk").toPath()),
                Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
    }
}
