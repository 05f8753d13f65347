/*
 * Checks the teacher qualification application reached from the me tab's coach entry, against the
 * server's wallet_coaches records, where coach() finds the logged-in teacher's record by mobile or
 * returns null. One test resubmits an existing application and expects it stored back in review
 * with its form values; the other removes the record, expects the never-applied offer and a form
 * that refuses to submit without a photo.
 */
package com.solteto.teacher.coach;

import static com.solteto.teacher.WalletSession.awaitDialog;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.WalletSession.awaitToast;
import static com.solteto.teacher.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.activity.MyCoachActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletCoachApplyTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * Read again on each call, so the assertions see the server's current record.
     */
    private JSONObject coach() {
        return WalletSession.row(api, "wallet_coaches", "teacher", WalletSession.MOBILE);
    }

    @Test
    public void aChangedApplicationGoesBackToReview() throws Exception {
        // The coach screen opens on the teacher's existing application, shown once the server's
        // data arrives.
        MyCoachActivity myCoach = WalletSession.build(open(AppTestSupport.meTab(), R.id.my_coach_tv));
        awaitText(myCoach, "王老师");
        myCoach.findViewById(R.id.change).performClick();
        ApplyCoachctivity apply = WalletSession.build(AppTestSupport.awaitStarted(
                shadowOf(RuntimeEnvironment.getApplication()), "the application form"));
        awaitText(apply, "第一中学");
        // A teacher who already applied gets a resubmit button rather than a first submit.
        assertEquals("重新提交", ((TextView) apply.findViewById(R.id.submit)).getText().toString());
        apply.findViewById(R.id.submit).performClick();
        awaitToast("提交成功");
        // A resubmitted application returns to user_state 0, with the form's subject and title
        // stored.
        assertEquals("0", coach().getString("user_state"));
        assertEquals("2", coach().getString("subject_id"));
        assertEquals("高级教师", coach().getString("user_title"));
    }

    @Test
    public void aTeacherWhoNeverAppliedIsOfferedTheFormWhichNeedsAPhoto() throws Exception {
        // Without a record the server treats the teacher as never having applied.
        api.data().getJSONArray("wallet_coaches").remove(coach());
        AppTestSupport.meTab().findViewById(R.id.my_coach_tv).performClick();
        Dialog offer = awaitDialog(null);
        assertEquals("您没有申请过资格认证", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        // In this dialog the cancel button opens the application form.
        Intent form = open(offer.findViewById(R.id.cancel));
        ApplyCoachctivity apply = WalletSession.build(form);
        apply.findViewById(R.id.submit).performClick();
        awaitToast("请拍照，上传图片");
        // A submit without a photo only shows the toast and stores nothing.
        assertEquals(null, coach());
    }
}
