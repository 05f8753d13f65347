/*
 * Turns the server's teaching-area response into display rows. For each entry whose is_del is "0",
 * it looks up the province, city and county ids in the local dz.db copy made by
 * AddTeachAreaFragment. It then builds a readable name from those names and the address, and
 * appends the entry to the fragment's areas list. The list is redrawn after each entry is added.
 */
package com.solteto.teacher.fragment.teachArea;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solteto.teacher.activity.map.bean.Areas;
import com.solteto.teacher.activity.map.bean.TeachArea;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.JsonUtils;

class LoadAreasCallback extends ResponseCallback {
    final AddTeachAreaFragment fragment;
	LoadAreasCallback(AddTeachAreaFragment addTeachAreaFragment, Context context) {
		super(context);
        fragment = addTeachAreaFragment;
	}

	@Override
	public void onSuccess(String result) {
        fragment.teachArea = JsonUtils.getObject(result, TeachArea.class);
        for (int i = 0; i < fragment.teachArea.getResults().getResults().size(); i++) {
            Areas n = (Areas) fragment.teachArea.getResults().getResults().get(i);
            String provinceId = n.getProvince();
            String cityId = n.getCity();
            String countyId = n.getCounty();
            String address = n.getAddress();
            String is_del = n.getIs_del();
            // Only entries marked "0" are shown, so the fragment's indexes skip all the others.
            if (is_del.equals("0")) {

                // resolve the province, city and county ids to names from the local database
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AddTeachAreaFragment.dbDirPath+"dz.db",
                        null);

                // Each query keeps the name from the last matching row, and the ids are bound as
                // query parameters.
                Cursor cursor = db.rawQuery("select name from areas where id=?", new String[]{provinceId});
                while (cursor.moveToNext()) {
                    fragment.province = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                }
                Cursor cursor1 = db.rawQuery("select name from areas where id=?", new String[]{cityId});
                while (cursor1.moveToNext()) {
                    fragment.city = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));
                }
                Cursor cursor2 = db.rawQuery("select name from areas where id=?", new String[]{countyId});
                while (cursor2.moveToNext()) {
                    fragment.county = cursor2.getString(cursor2.getColumnIndexOrThrow("name"));
                }
                // Example: with province "Sichuan" and city "Sichuan Chengdu", the city already
                // starts with the province, so the name is province + county + address. Otherwise
                // province, city and county all come before the address.
                if (fragment.city.startsWith(fragment.province)) {
                    n.setName(fragment.province + fragment.county + address);
                } else {
                    n.setName(fragment.province + fragment.city + fragment.county + address);
                }
                fragment.areas.add(n);
                // The list is redrawn after each added area, so rows appear one at a time.
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.refreshDrawableState();
                Log.d("---------->listUserNet", fragment.areas.toString());
                cursor.close();
                cursor1.close();
                cursor2.close();
                db.close();
            }
        }
	}
}
