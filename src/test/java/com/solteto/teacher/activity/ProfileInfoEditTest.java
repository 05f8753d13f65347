/*
 * Edits the teacher's profile screen and checks what reaches the stub. openProfile opens the
 * screen from the me tab header and waits for its code lists. editText round-trips through
 * UpdateMyInrfoActivity, and pick selects an option by its text. The first test edits many fields,
 * saves, and checks the stub's info and user records, the application's cached profile, and a
 * freshly opened screen. The other tests check that an empty name is refused with the server's
 * message and that pressing back with unsaved edits asks for confirmation first.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoEditTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ProfileSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** The profile screen, opened from the me tab's header, with its code lists loaded. */
    private MyInfomationActivirty openProfile() throws Exception {
        Intent intent = AppTestSupport.open(AppTestSupport.meTab(), R.id.head_into);
        assertEquals(MyInfomationActivirty.class.getName(), intent.getComponent().getClassName());
        final MyInfomationActivirty profile = Robolectric.buildActivity(MyInfomationActivirty.class, intent).setup().get();
        await("the code lists, regions and subjects", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All four loads must be done before any row is tapped, because the pickers opened
                // later offer their choices from what has been loaded.
                return profile.degreeJson != null && profile.counpsJson != null && profile.provinceList != null
                        && !profile.subjectNames.isEmpty();
            }
        });
        return profile;
    }

    /** Clicks a row that opens a text editor, types and returns the text to the profile screen. */
    private void editText(MyInfomationActivirty profile, int row, String text) throws Exception {
        Intent intent = AppTestSupport.open(profile, row);
        Activity editor = Robolectric.buildActivity(UpdateMyInrfoActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.update_info_et)).setText(text);
        editor.findViewById(R.id.right_btn_in_base_activity).performClick();
        // Robolectric does not pass a result from one separately built activity to another, so the
        // editor's result code and intent are delivered to the profile by hand, paired with the
        // intent that opened the editor.
        shadowOf(profile).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * Options come either as plain strings or as ParamInfo objects, which are matched by
     * getP_name. The first match is clicked with a null view and with position and id set to its
     * index. If no option has the name, an AssertionError names the missing option.
     */
    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String text = item instanceof String ? (String) item
                    : ((com.solteto.teacher.model.json.bean.ParamInfo) item).getP_name();
            if (name.equals(text)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    @Test
    public void theEditedProfileIsSavedAndReadsBackChanged() throws Exception {
        final MyInfomationActivirty profile = openProfile();
        assertEquals("王老师", profile.fullNameText.getText().toString());
        editText(profile, R.id.ll_name_my_infomation_activity, "李老师");
        editText(profile, R.id.ll_edu_age_my_infomation_activity, "8");

        profile.findViewById(R.id.ll_degree_my_infomation_activity).performClick();
        // The degree choices appear in a dialog, while user type, grade and subject share the
        // activity's options popup, whose content view is itself the list.
        pick((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv), "硕士");
        profile.findViewById(R.id.ll_user_type_my_infomation_activity).performClick();
        pick((ListView) profile.optionsPopup.getContentView(), "在职教师");
        profile.findViewById(R.id.ll_grade_my_infomation_activity).performClick();
        pick((ListView) profile.optionsPopup.getContentView(), "高中");
        // Choosing the senior grade loads a new subject list, so the test waits until a subject
        // from that list is present before picking physics from it.
        await("the subjects of the senior grades", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.subjectNames.contains("生物");
            }
        });
        profile.findViewById(R.id.ll_subject_my_infomation_activity).performClick();
        pick((ListView) profile.optionsPopup.getContentView(), "物理");

        Intent experienceIntent = AppTestSupport.open(profile, R.id.ll_experience_my_infomation_activity);
        Activity experience = Robolectric.buildActivity(UpdateExperienceAndAchievementActivity.class, experienceIntent)
                .setup().get();
        ((EditText) experience.findViewById(R.id.tv_experience_experience_and_achievement_activity)).setText("十年初高中数学教学");
        ((EditText) experience.findViewById(R.id.tv_achievement_experience_experience_and_achievement_activity))
                .setText("市级优秀教师");
        // The title bar's tool button ends the experience editor, and its result is then handed
        // back to the profile by hand, just as editText does.
        experience.findViewById(R.id.title_tool_bt).performClick();
        shadowOf(profile).receiveResult(experienceIntent, shadowOf(experience).getResultCode(),
                shadowOf(experience).getResultIntent());

        profile.findViewById(R.id.right_btn_in_base_activity).performClick();
        // Saving first asks for confirmation, and only the positive button sends the update.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the saved profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishes only when the save has succeeded, so finishing is the signal
                // that the stub now holds the new values.
                return profile.isFinishing();
            }
        });
        JSONObject info = ProfileSession.teacher(api).getJSONObject("info");
        assertEquals("李老师", info.getString("full_name"));
        assertEquals("8", info.getString("edu_age_t"));
        assertEquals("硕士", info.getString("degrees_t"));
        assertEquals("在职教师", info.getString("user_type"));
        assertEquals(1, info.getIntValue("course_id_t"));
        assertEquals("物理", info.getString("subject_name"));
        assertEquals("十年初高中数学教学", info.getString("experience_t"));
        assertEquals("市级优秀教师", info.getString("achievements_t"));
        // The name has to change in three places: the stub's info record, its user record, and the
        // application's cached profile.
        assertEquals("李老师", ProfileSession.teacher(api).getJSONObject("user").getString("full_name"));
        assertEquals("李老师", MyApplication.getInstance().getMyInfoDetail().getFull_name());

        // Opened again, the profile screen shows what was saved.
        MyInfomationActivirty again = Robolectric.buildActivity(MyInfomationActivirty.class).setup().get();
        String shown = AppTestSupport.texts(again);
        assertEquals(true, shown.contains("李老师\n") && shown.contains("硕士\n") && shown.contains("高中\n")
                && shown.contains("物理\n"));
    }

    @Test
    public void anEmptyNameIsRefusedWithTheServersMessage() throws Exception {
        final MyInfomationActivirty profile = openProfile();
        editText(profile, R.id.ll_name_my_infomation_activity, "");
        profile.findViewById(R.id.right_btn_in_base_activity).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "姓名须为1到10个字".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After a refusal the progress dialog must be dismissed and the stored name left
        // unchanged.
        assertEquals(false, profile.progressDialog.isShowing());
        assertEquals("王老师", ProfileSession.teacher(api).getJSONObject("info").getString("full_name"));
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() throws Exception {
        MyInfomationActivirty profile = openProfile();
        editText(profile, R.id.ll_name_my_infomation_activity, "李老师");
        // onKeyDown is called directly with a back key-down event, because that is the handler
        // that checks for unsaved changes.
        profile.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("资料已修改，确定放弃修改吗?", shadowOf(ask).getMessage().toString());
        // Only the dialog is shown and none of its buttons is pressed, so the screen stays open
        // and nothing is saved.
        assertEquals(false, profile.isFinishing());
        assertEquals("王老师", ProfileSession.teacher(api).getJSONObject("info").getString("full_name"));
    }
}
