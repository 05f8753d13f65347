/*
 * Picks the teacher's school through SchoolActivity, which shows one level at a time (province,
 * city, county, school) in the same list, with a title for each level. pick waits until both the
 * level's title and the wanted name are on screen, then clicks the matching region row. After the
 * school is chosen, the activity finishes with result code 8, the stub stores the school as the
 * teacher's unit, and passing that result back to the profile updates its unit text.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.model.json.school.SchoolRegionInfo;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileSchoolTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ProfileSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Waits for the level's list to show the region, then clicks it. */
    private static void pick(final SchoolActivity school, final String title, final String name) throws Exception {
        await(title, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both texts are needed because one name can appear at two levels: Beijing is both
                // the province and its city, so only the title shows that the list has moved on.
                return AppTestSupport.texts(school).contains(title) && AppTestSupport.texts(school).contains(name);
            }
        });
        ListView list = (ListView) school.findViewById(R.id.lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SchoolRegionInfo) list.getAdapter().getItem(i)).getRegion_name())) {
                // The row is clicked with a null view and with position and id equal to its index.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void theSchoolPickedByRegionBecomesTheTeachersUnit() throws Exception {
        Intent profileIntent = AppTestSupport.open(AppTestSupport.meTab(), R.id.head_into);
        final MyInfomationActivirty profile = Robolectric.buildActivity(MyInfomationActivirty.class, profileIntent)
                .setup().get();
        await("the regions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.provinceList != null;
            }
        });
        Intent intent = AppTestSupport.open(profile, R.id.ll_unit_my_infomation_activity);
        final SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class, intent).setup().get();
        pick(school, "选择省份", "北京市");
        pick(school, "选择城市", "北京市");
        pick(school, "选择区县", "海淀区");
        await("the schools of the county", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.texts(school).contains("第一中学");
            }
        });
        // A school from outside the county must not be listed, so the county's list is really
        // filtered by the chosen county.
        assertTrue(!AppTestSupport.texts(school).contains("北京八十中学"));
        pick(school, "选择学校", "人大附中");
        await("the saved school", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return school.isFinishing();
            }
        });
        assertEquals(8, shadowOf(school).getResultCode());
        assertEquals("人大附中", ProfileSession.teacher(api).getJSONObject("info").getString("unit_t"));

        // The data intent is null, so the profile must take the new unit from something other than
        // the result intent.
        shadowOf(profile).receiveResult(intent, 8, null);
        assertEquals("人大附中", profile.unitText.getText().toString());
    }
}
