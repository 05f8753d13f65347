/*
 * Adds, edits and deletes one-to-one teaching places and checks the rows the stub stores. Setup
 * starts a wallet session and sets a system property that serves as the map's location fix.
 * placesTab opens the hub, waits for its courses tab, switches to the places tab and waits until
 * the seeded place is listed. Map screens are built from the intents started by the add button or
 * the action dialog. pickOnMap waits for the fix, types a street and completes, and place() then
 * reads the stub's row by street.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.WalletSession.awaitDialog;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.activity.map.MapActivity;
import com.solteto.teacher.fragment.teachArea.AddTeachAreaFragment;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTeachPlaceTest {

    /** The seeded place: 110000 / 110100 / 110108, the city's name beginning with the province's. */
    private static final String SEEDED = "北京市海淀区中关村大街27号";

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
        // The map's location fix: Shijiazhuang, Chang'an district.
        System.setProperty("amap.stub.location", "38.0428,114.5149,河北省,石家庄市,长安区,0311");
        // The places tab copies dz.db to this folder and the map reads it there.
        assertEquals(AddTeachAreaFragment.dbDirPath, MapActivity.DB_DIR);
    }

    @After
    public void stopApi() {
        // Clearing the property keeps a fix set by one test, such as the Beijing override, from
        // leaking into the next.
        System.clearProperty("amap.stub.location");
        api.stop();
    }

    /** The one-to-one hub, once its courses are listed, on its places tab, the seeded place listed. */
    private OneToOneActiviyt placesTab() throws Exception {
        // Calling this again after an edit builds a new hub, which fetches the place list again.
        OneToOneActiviyt hub = WalletSession.build(open(AppTestSupport.meTab(),
                R.id.one_to_one_fragment_content_of_myfragment));
        awaitText(hub, "初二数学同步提高"); // the courses tab, first shown, has its answer
        ((RadioButton) hub.findViewById(R.id.fragment_message_rb_right)).performClick();
        awaitText(hub, SEEDED);
        return hub;
    }

    private static Fragment places(OneToOneActiviyt hub) {
        // The fragment in the frame is whichever tab is shown at the moment, which here is the
        // places tab.
        return hub.getSupportFragmentManager().findFragmentById(R.id.class_one_to_one_frame);
    }

    /** Taps the first place and returns the action dialog. */
    private static Dialog placeActions(OneToOneActiviyt hub) throws Exception {
        ListView list = (ListView) places(hub).getView().findViewById(R.id.fragment_address_list);
        // The first row is clicked, which is the seeded place while nothing else is listed ahead
        // of it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return awaitDialog(null);
    }

    /** Waits for the map's location fix in this district, then types the street and taps "complete". */
    private static void pickOnMap(final MapActivity map, final String district, String street, boolean home)
            throws Exception {
        final EditText input = (EditText) map.findViewById(R.id.map_ed_address);
        AppTestSupport.await("the location fix", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The address field holds the district's name once the fix has arrived, so the
                // street is only typed after that.
                return district.equals(input.getText().toString());
            }
        });
        input.setText(street);
        ((CheckBox) map.findViewById(R.id.map_checkBox)).setChecked(home);
        map.findViewById(R.id.map_complete).performClick();
        AppTestSupport.await("the map screen closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return map.isFinishing();
            }
        });
    }

    private JSONObject place(String street) {
        return WalletSession.row(api, "wallet_teach_areas", "address", street);
    }

    @Test
    public void aPlacePickedOnTheMapIsAddedAndListed() throws Exception {
        OneToOneActiviyt hub = placesTab();
        MapActivity map = WalletSession.build(open(places(hub).getView().findViewById(R.id.fragment_address_layout_add)));
        pickOnMap(map, "长安区", "中山东路88号", false);

        JSONObject added = place("中山东路88号");
        // The region ids follow the same six-digit pattern as the seeded place's ids.
        assertEquals("130000", added.getString("province"));
        assertEquals("130100", added.getString("city"));
        assertEquals("130102", added.getString("county"));
        assertEquals("0", added.getString("address_type"));
        assertEquals(114.5149, added.getDoubleValue("lon"), 1e-6);
        assertEquals(38.0428, added.getDoubleValue("lat"), 1e-6);

        // Back on the hub, the list is fetched again.
        hub = placesTab();
        awaitText(hub, "河北省石家庄市长安区中山东路88号");
    }

    @Test
    public void aPlaceInBeijingIsAddedWithTheMunicipalitysIds() throws Exception {
        System.setProperty("amap.stub.location", "39.9219,116.4436,北京市,北京市,朝阳区,010");
        OneToOneActiviyt hub = placesTab();
        MapActivity map = WalletSession.build(open(places(hub).getView().findViewById(R.id.fragment_address_layout_add)));
        pickOnMap(map, "朝阳区", "工体北路4号", true);

        JSONObject added = place("工体北路4号");
        // Although the province and city names are the same here, the stored ids differ: 110000
        // for the province and 110100 for the city.
        assertEquals("110000", added.getString("province"));
        assertEquals("110100", added.getString("city"));
        assertEquals("110105", added.getString("county"));
    }

    @Test
    public void aPlaceIsEditedOnTheMap() throws Exception {
        OneToOneActiviyt hub = placesTab();
        Dialog actions = placeActions(hub);
        MapActivity map = WalletSession.build(open(actions.findViewById(R.id.change_location_dialog)));
        // The edit screen opens with the box already ticked for the seeded place.
        assertTrue(((CheckBox) map.findViewById(R.id.map_checkBox)).isChecked());
        pickOnMap(map, "长安区", "裕华路5号", false);

        JSONObject edited = place("裕华路5号");
        // The row keeps the seeded area_id, and the table still has exactly one row, so the edit
        // changed the row in place instead of adding a new one.
        assertEquals("651", edited.getString("area_id"));
        assertEquals("130102", edited.getString("county"));
        assertEquals("0", edited.getString("address_type"));
        assertEquals(1, api.data().getJSONArray("wallet_teach_areas").size());
    }

    @Test
    public void aPlaceIsDeleted() throws Exception {
        final OneToOneActiviyt hub = placesTab();
        placeActions(hub).findViewById(R.id.delete_location_dialog).performClick();
        AppTestSupport.await("the place gone from the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !AppTestSupport.texts(hub).contains(SEEDED);
            }
        });
        // Deletion only sets is_del to "1", and the row stays in the stub's table.
        assertEquals("1", place("中关村大街27号").getString("is_del"));
    }

    @Test
    public void aPlaceListedAfterADeletedOneIsDeleted() throws Exception {
        OneToOneActiviyt hub = placesTab();
        MapActivity map = WalletSession.build(open(places(hub).getView().findViewById(R.id.fragment_address_layout_add)));
        pickOnMap(map, "长安区", "中山东路88号", false);
        // A new hub is built so the list includes the place that was just added.
        final OneToOneActiviyt again = placesTab();
        awaitText(again, "河北省石家庄市长安区中山东路88号");
        // The seeded place is still first in the list, so this first delete removes it.
        placeActions(again).findViewById(R.id.delete_location_dialog).performClick();
        AppTestSupport.await("the seeded place gone from the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !AppTestSupport.texts(again).contains(SEEDED);
            }
        });

        // The server still lists the deleted place first; the one now first on screen is deleted.
        placeActions(again).findViewById(R.id.delete_location_dialog).performClick();
        AppTestSupport.await("the added place deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(place("中山东路88号").getString("is_del"));
            }
        });
    }
}
