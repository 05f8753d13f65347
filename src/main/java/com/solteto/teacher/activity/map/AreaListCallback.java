/*
 * Turns the server's teaching-area list into display strings for AddAddressActivity. For each
 * record not flagged as deleted, it looks up the province, city and county names by id in the
 * local dz.db and appends one row through the activity's adapter.
 */
package com.solteto.teacher.activity.map;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solteto.teacher.activity.map.bean.Areas;
import com.solteto.teacher.activity.map.bean.TeachArea;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.JsonUtils;

class AreaListCallback extends ResponseCallback {
    final AddAddressActivity activity;

    AreaListCallback(AddAddressActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.teachArea = JsonUtils.getObject(data, TeachArea.class);
        for (int i = 0; i < activity.teachArea.getResults().getResults().size(); i++) {
            Areas areas = (Areas) activity.teachArea.getResults().getResults().get(i);
            String province = areas.getProvince();
            String city = areas.getCity();
            String county = areas.getCounty();
            String address = areas.getAddress();
            // Only rows with is_del "0" are shown, in server order, which is the order
            // AreaIdCallback relies on to map a list position back to a record.
            if (areas.getIs_del().equals("0")) {
                // 将数据库中取得的地点信息转换为可读字符串
                SQLiteDatabase mDatabase = SQLiteDatabase.openOrCreateDatabase(AddAddressActivity.DB_DIR + "dz.db", null);
                Cursor provinceCursor = mDatabase.rawQuery("select name from areas where id=?",
                        new String[]{String.valueOf(province)});
                // If several rows match, the last one wins; if none match, the activity field
                // keeps its value from the previous record, or null for the first.
                while (provinceCursor.moveToNext()) {
                    activity.province = provinceCursor.getString(provinceCursor.getColumnIndexOrThrow("name"));
                }
                Cursor cityCursor = mDatabase.rawQuery("select name from areas where id=?",
                        new String[]{String.valueOf(city)});
                while (cityCursor.moveToNext()) {
                    activity.city = cityCursor.getString(cityCursor.getColumnIndexOrThrow("name"));
                }
                Cursor countyCursor = mDatabase.rawQuery("select name from areas where id=?",
                        new String[]{String.valueOf(county)});
                while (countyCursor.moveToNext()) {
                    activity.county = countyCursor.getString(countyCursor.getColumnIndexOrThrow("name"));
                }
                // Names and street are joined with no separator, e.g. province "P", city "C",
                // county "Q" and address "12 Road" give "PCQ12 Road".
                activity.adapter.addAll(activity.province + activity.city + activity.county + address);
                activity.addressListView.refreshDrawableState();
                Log.d("---------->listUserNet", activity.addresses.toString());
                provinceCursor.close();
                mDatabase.close();
            }
        }
    }
}
