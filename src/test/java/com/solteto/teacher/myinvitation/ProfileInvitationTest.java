/*
 * Covers the invitation pages reached from the me tab, with a profile stub API in each test. The
 * first test checks the list of invited people, one person's recharges and a monthly bill chosen
 * with a date picker. The second binds a merchant's invitation code, first failing with an unknown
 * code and then succeeding. Screens load their data over the network, so the tests wait on fields
 * that the activities fill when data arrives, such as the list's bill or the person's recharges.
 * After a bind, a reopened list passes the bound code to the code screen instead of the input.
 */
package com.solteto.teacher.myinvitation;

import com.solteto.teacher.AppTestSupport;
import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.commom.view.wheel.WheelView;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileInvitationTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ProfileSession.start();
    }

    @After
    public void stopApi() {
        // The stub is stopped directly, not through a session helper.
        api.stop();
    }

    /**
     * Opens the list from the me tab and waits until its bill field is set, which marks the
     * invitations as loaded.
     */
    private MyInvitationListActivity openList() throws Exception {
        Intent intent = AppTestSupport.open(AppTestSupport.meTab(), R.id.fragment_my_incitation_tv);
        final MyInvitationListActivity list = Robolectric.buildActivity(MyInvitationListActivity.class, intent)
                .setup().get();
        await("the invited people", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.bill != null;
            }
        });
        return list;
    }

    @Test
    public void theInvitedPeopleTheirRechargesAndTheMonthlyBillsAreShown() throws Exception {
        MyInvitationListActivity list = openList();
        assertEquals(2, list.invitationPersons.size());
        assertEquals("刘老师", list.invitationPersons.get(0).getUser_name());
        // The header starts on the current month and is formatted with the same pattern, so the
        // check holds in any month.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), list.yearAndMonth.getText().toString());

        // Position 2 of the refreshable view maps to the second invited person, as the name
        // checked below shows, not the first.
        list.listView.getRefreshableView().performItemClick(null, 2, 2);
        Intent personIntent = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        final InvitationPersonDetailActivity person = Robolectric.buildActivity(InvitationPersonDetailActivity.class,
                personIntent).setup().get();
        await("the recharges", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !person.recharges.isEmpty();
            }
        });
        assertEquals("姓名:陈老师", person.name.getText().toString());
        assertEquals("所在学校:第二中学", person.school.getText().toString());
        assertEquals(2, person.recharges.size());
        assertEquals("50.00", person.recharges.get(0).getMoney());
        assertEquals("100.00", person.recharges.get(1).getMoney());

        Intent billIntent = AppTestSupport.open(list, R.id.detail_tv);
        final AccountDetailActivity bill = Robolectric.buildActivity(AccountDetailActivity.class, billIntent).setup().get();
        // The picker offers the five years up to the device's clock: set it to today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        bill.searchTv.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // November 2026: the year wheel starts at this year, the month wheel at December.
        ((WheelView) picker.findViewById(R.id.year__wheel)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 2026);
        ((WheelView) picker.findViewById(R.id.month_wheel)).setCurrentItem(1);
        // Confirming loads the bill for the picked month; the wait ends once the header shows that
        // month.
        picker.findViewById(R.id.confirm_change_date_tv).performClick();
        await("November's bill", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2026年11月".equals(bill.yearAndMonth.getText().toString());
            }
        });
        // The amount and the state label come from the stub's bill for that month.
        assertEquals("10.00元", bill.money.getText().toString());
        assertEquals("已结", bill.stateTv.getText().toString());
    }

    /**
     * Appends one character at a time, so the field's text watchers see each character as a
     * separate edit, as they would with typing.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    @Test
    public void aMerchantsInvitationCodeIsBoundOnce() throws Exception {
        MyInvitationListActivity list = openList();
        Intent intent = AppTestSupport.open(list, R.id.input_inviation_code_tv);
        final InPutInvitationCodectivity input = Robolectric.buildActivity(InPutInvitationCodectivity.class, intent)
                .setup().get();
        final InputFragment fragment = (InputFragment) input.getSupportFragmentManager().findFragmentById(R.id.fl);

        type(fragment.et, "9999");
        // After four characters are typed into the first field, the fourth box holds the last
        // digit.
        assertEquals("9", fragment.et4.getText().toString());
        fragment.button_ensure.performClick();
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // The stub knows no merchant with this code, and the refusal is shown as a toast.
        assertEquals("没有此邀请码的商户，检查邀请码是否输入错误", ShadowToast.getTextOfLatestToast());

        fragment.et.setText("1");
        type(fragment.et, "8472");
        fragment.button_ensure.performClick();
        // findViewById can return null until the code view is in place, so the check guards for
        // null before it compares the text.
        await("the bound code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView code = (TextView) input.findViewById(R.id.tv_code);
                return code != null && "8472".equals(code.getText().toString());
            }
        });
        // The stub's bindings now map the profile's mobile number to 801.
        assertEquals("801", api.data().getJSONObject("profile_bindings").getString(ProfileSession.MOBILE));

        // Listed again, the invitations carry the bound code: the code screen shows it, not the input.
        Intent second = AppTestSupport.open(openList(), R.id.input_inviation_code_tv);
        assertEquals("8472", second.getStringExtra("Code"));
    }
}
